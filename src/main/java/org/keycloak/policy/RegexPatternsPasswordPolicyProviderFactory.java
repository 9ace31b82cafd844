/*
 * Describes the regexPattern password rule and creates a new RegexPatternsPasswordPolicyProvider
 * for each session. The rule takes a string value, defaults to empty and may appear several times
 * in one policy.
 */
package org.keycloak.policy;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class RegexPatternsPasswordPolicyProviderFactory implements PasswordPolicyProviderFactory {

    /**
     * Also the key under which RegexPatternsPasswordPolicyProvider reads its Pattern from the
     * realm's policy.
     */
    public static final String PROVIDER_ID = "regexPattern";

    @Override
    public PasswordPolicyProvider create(KeycloakSession session) {
        return new RegexPatternsPasswordPolicyProvider();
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
        return "Regular Expression";
    }

    @Override
    public String getConfigType() {
        return PasswordPolicyProvider.STRING_CONFIG_TYPE;
    }

    @Override
    public String getDefaultConfigValue() {
        // parseConfig rejects this empty default, so a pattern must be entered.
        return "";
    }

    @Override
    public boolean isMultiplSupported() {
        return true;
    }
}
