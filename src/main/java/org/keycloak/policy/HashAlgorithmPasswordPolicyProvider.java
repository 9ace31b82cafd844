/*
 * Never rejects a password. Its only work is checking, when the policy is configured, that the
 * chosen hash algorithm has a registered PasswordHashProvider factory.
 */
package org.keycloak.policy;

import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

public class HashAlgorithmPasswordPolicyProvider implements PasswordPolicyProvider {

    private final KeycloakSession session;

    public HashAlgorithmPasswordPolicyProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public PolicyError validate(RealmModel realm, UserModel user, String password) {
        return null;
    }

    @Override
    public Object parseConfig(String value) {
        // A blank or null value falls back to "argon2", the same as the factory's default; other
        // values are trimmed.
        String algorithm = value == null || value.isBlank() ? "argon2" : value.trim();
        // The name is checked against the session factory's registered hash providers, so an
        // unknown algorithm fails when the policy is configured.
        if (session.getKeycloakSessionFactory().getProviderFactory(PasswordHashProvider.class, algorithm) == null) {
            throw new PasswordPolicyConfigException("Password hashing provider not found: " + algorithm);
        }
        return algorithm;
    }

    @Override
    public void close() {
    }
}
