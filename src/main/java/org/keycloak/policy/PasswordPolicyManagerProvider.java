package org.keycloak.policy;

import org.keycloak.provider.Provider;

/**
 * Checks a password against every policy of the realm's password policy.
 */
public interface PasswordPolicyManagerProvider extends Provider {
}
