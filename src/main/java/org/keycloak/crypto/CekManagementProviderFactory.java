/*
 * Factory type that CekManagementSpi names; it adds nothing to ProviderFactory.
 */
package org.keycloak.crypto;

import org.keycloak.provider.ProviderFactory;

public interface CekManagementProviderFactory extends ProviderFactory<CekManagementProvider> {
}
