/*
 * Factory that creates FormAction providers and gives the details shown for configurable
 * authenticators.
 */
package org.keycloak.authentication;

import org.keycloak.provider.ProviderFactory;

public interface FormActionFactory extends ProviderFactory<FormAction>, ConfigurableAuthenticatorFactory {
}
