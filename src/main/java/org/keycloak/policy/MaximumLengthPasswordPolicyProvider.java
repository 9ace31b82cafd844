package org.keycloak.policy;

public class MaximumLengthPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 64);
        if (parsed < 1) {
            throw new PasswordPolicyConfigException("Maximum Length must be at least 1");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
