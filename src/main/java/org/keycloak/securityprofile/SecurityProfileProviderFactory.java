/*
 * Marker type for factories producing SecurityProfileProvider instances.
 */
package org.keycloak.securityprofile;

import org.keycloak.provider.ProviderFactory;

public interface SecurityProfileProviderFactory extends ProviderFactory<SecurityProfileProvider> {
}
