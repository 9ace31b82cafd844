package org.keycloak.policy;

public class MaxAuthAgePasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 300);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Maximum Authentication Age must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
