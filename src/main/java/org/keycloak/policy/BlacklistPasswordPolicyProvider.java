package org.keycloak.policy;

public class BlacklistPasswordPolicyProvider implements PasswordPolicyProvider {

    private final BlacklistPasswordPolicyProviderFactory factory;

    public BlacklistPasswordPolicyProvider(BlacklistPasswordPolicyProviderFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object parseConfig(String value) {
        return factory.resolvePasswordBlacklist(value);
    }

    @Override
    public void close() {
    }
}
