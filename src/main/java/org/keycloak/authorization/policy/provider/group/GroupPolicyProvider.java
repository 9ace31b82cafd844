package org.keycloak.authorization.policy.provider.group;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class GroupPolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
