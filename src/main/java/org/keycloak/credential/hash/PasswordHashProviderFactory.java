/*
 * The factory type through which the password-hashing SPI creates hash providers.
 */
package org.keycloak.credential.hash;

import org.keycloak.provider.ProviderFactory;

public interface PasswordHashProviderFactory extends ProviderFactory<PasswordHashProvider> {
}
