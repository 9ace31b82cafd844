/*
 * Factory type that the password-policy-manager SPI registers for its providers.
 */
package org.keycloak.policy;

import org.keycloak.provider.ProviderFactory;

public interface PasswordPolicyManagerProviderFactory extends ProviderFactory<PasswordPolicyManagerProvider> {
}
