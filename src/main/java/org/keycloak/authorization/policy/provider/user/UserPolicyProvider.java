package org.keycloak.authorization.policy.provider.user;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class UserPolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
