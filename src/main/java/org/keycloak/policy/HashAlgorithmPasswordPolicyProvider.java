package org.keycloak.policy;

import org.keycloak.credential.hash.PasswordHashProvider;
import org.keycloak.models.KeycloakSession;

public class HashAlgorithmPasswordPolicyProvider implements PasswordPolicyProvider {

    private final KeycloakSession session;

    public HashAlgorithmPasswordPolicyProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Object parseConfig(String value) {
        String algorithm = value == null || value.isBlank() ? "argon2" : value.trim();
        if (session.getKeycloakSessionFactory().getProviderFactory(PasswordHashProvider.class, algorithm) == null) {
            throw new PasswordPolicyConfigException("Password hashing provider not found: " + algorithm);
        }
        return algorithm;
    }

    @Override
    public void close() {
    }
}
