package org.keycloak.authorization.policy.provider.role;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class RolePolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
