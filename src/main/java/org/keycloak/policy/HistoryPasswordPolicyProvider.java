package org.keycloak.policy;

public class HistoryPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 3);
        if (parsed < 0) {
            throw new PasswordPolicyConfigException("Not Recently Used must be at least 0");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
