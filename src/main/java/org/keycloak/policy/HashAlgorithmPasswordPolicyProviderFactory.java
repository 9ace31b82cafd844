/*
 * Registers the hashing-algorithm rule under id "hashAlgorithm". Each provider gets the session so
 * that parseConfig can look up registered hash providers. The config is a single string that
 * defaults to "argon2", and a policy may hold this rule once.
 */
package org.keycloak.policy;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class HashAlgorithmPasswordPolicyProviderFactory implements PasswordPolicyProviderFactory {

    public static final String PROVIDER_ID = "hashAlgorithm";

    @Override
    public PasswordPolicyProvider create(KeycloakSession session) {
        return new HashAlgorithmPasswordPolicyProvider(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayName() {
        return "Hashing Algorithm";
    }

    @Override
    public String getConfigType() {
        return PasswordPolicyProvider.STRING_CONFIG_TYPE;
    }

    @Override
    public String getDefaultConfigValue() {
        // Matches the fallback the provider applies to a blank value.
        return "argon2";
    }

    @Override
    public boolean isMultiplSupported() {
        return false;
    }
}
