package org.keycloak.policy;

public class DigitsPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 1);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Digits must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
