package org.keycloak.models;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.keycloak.policy.PasswordPolicyConfigException;
import org.keycloak.policy.PasswordPolicyProvider;

/**
 * A realm's password policy, parsed from its string form, e.g. {@code length(8) and hashAlgorithm(pbkdf2-sha512)}:
 * each rule is a password-policy provider id with an optional value that the provider parses.
 */
public class PasswordPolicy {

    public static final String HASH_ALGORITHM_ID = "hashAlgorithm";
    public static final String HASH_ITERATIONS_ID = "hashIterations";
    public static final String PASSWORD_HISTORY_ID = "passwordHistory";
    public static final String FORCE_EXPIRED_ID = "forceExpiredPasswordChange";

    private final String policyString;
    private final Map<String, Object> policyConfig;

    private PasswordPolicy(String policyString, Map<String, Object> policyConfig) {
        this.policyString = policyString;
        this.policyConfig = policyConfig;
    }

    public static PasswordPolicy empty() {
        return new PasswordPolicy(null, Collections.emptyMap());
    }

    /**
     * @throws PasswordPolicyConfigException when a rule is unknown or its value is not valid
     */
    public static PasswordPolicy parse(KeycloakSession session, String policyString) {
        if (policyString == null || policyString.isBlank()) {
            return empty();
        }
        Map<String, Object> config = new LinkedHashMap<>();
        for (String rule : policyString.trim().split("\\s+and\\s+")) {
            String id = rule.trim();
            String value = null;
            int open = id.indexOf('(');
            if (open != -1) {
                if (!id.endsWith(")")) {
                    throw new PasswordPolicyConfigException("Invalid password policy: " + rule);
                }
                value = id.substring(open + 1, id.length() - 1).trim();
                id = id.substring(0, open).trim();
            }
            PasswordPolicyProvider provider = session.getProvider(PasswordPolicyProvider.class, id);
            if (provider == null) {
                throw new PasswordPolicyConfigException("Password policy not found: " + id);
            }
            config.put(id, provider.parseConfig(value));
        }
        return new PasswordPolicy(policyString, config);
    }

    public Set<String> getPolicies() {
        return policyConfig.keySet();
    }

    @SuppressWarnings("unchecked")
    public <T> T getPolicyConfig(String key) {
        return (T) policyConfig.get(key);
    }

    /**
     * The hash algorithm the policy names, or null for the server's default password hash provider.
     */
    public String getHashAlgorithm() {
        return (String) policyConfig.get(HASH_ALGORITHM_ID);
    }

    /**
     * The hash iterations the policy names, or -1 for the algorithm's default.
     */
    public int getHashIterations() {
        Integer iterations = (Integer) policyConfig.get(HASH_ITERATIONS_ID);
        return iterations == null ? -1 : iterations;
    }

    /**
     * The days after which a password must be changed at the next login ({@code forceExpiredPasswordChange}), or -1.
     */
    public int getDaysToExpirePassword() {
        Integer days = (Integer) policyConfig.get(FORCE_EXPIRED_ID);
        return days == null ? -1 : days;
    }

    @Override
    public String toString() {
        return policyString;
    }
}
