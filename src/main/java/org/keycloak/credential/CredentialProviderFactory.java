/*
 * Factory type for credential providers, registered by CredentialSpi.
 */
package org.keycloak.credential;

import org.keycloak.provider.ProviderFactory;

public interface CredentialProviderFactory extends ProviderFactory<CredentialProvider> {
}
