/*
 * Factory type for authentication session providers, bound to them by the authentication-sessions
 * SPI.
 */
package org.keycloak.sessions;

import org.keycloak.provider.ProviderFactory;

public interface AuthenticationSessionProviderFactory extends ProviderFactory<AuthenticationSessionProvider> {
}
