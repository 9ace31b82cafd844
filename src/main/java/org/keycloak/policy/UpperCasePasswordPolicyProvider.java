package org.keycloak.policy;

public class UpperCasePasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 1);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Uppercase Characters must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
