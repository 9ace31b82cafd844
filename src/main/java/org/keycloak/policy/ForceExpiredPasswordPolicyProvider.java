package org.keycloak.policy;

public class ForceExpiredPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        Integer parsed = parseInteger(value, 365);
        if (parsed < 1) {
            throw new PasswordPolicyConfigException("Expire Password must be at least 1");
        }
        return parsed;
    }

    @Override
    public void close() {
    }
}
