package org.keycloak.policy;

public class DefaultPasswordPolicyManagerProvider implements PasswordPolicyManagerProvider {

    @Override
    public void close() {
    }
}
