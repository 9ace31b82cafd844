/*
 * Factory that creates FormAuthenticator providers and gives the details shown for configurable
 * authenticators.
 */
package org.keycloak.authentication;

import org.keycloak.provider.ProviderFactory;

public interface FormAuthenticatorFactory extends ProviderFactory<FormAuthenticator>, ConfigurableAuthenticatorFactory {
}
