/*
 * Factory that creates Authenticator providers and describes them to the admin console.
 */
package org.keycloak.authentication;

import org.keycloak.provider.ProviderFactory;

public interface AuthenticatorFactory extends ProviderFactory<Authenticator>, ConfigurableAuthenticatorFactory {
}
