package org.keycloak.policy;

public class NotEmailPasswordPolicyProvider implements PasswordPolicyProvider {

    @Override
    public Object parseConfig(String value) {
        return null;
    }

    @Override
    public void close() {
    }
}
