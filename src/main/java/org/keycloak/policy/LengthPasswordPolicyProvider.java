package org.keycloak.policy;

public class LengthPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 8);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Minimum Length must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
