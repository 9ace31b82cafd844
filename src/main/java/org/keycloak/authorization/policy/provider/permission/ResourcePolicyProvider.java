package org.keycloak.authorization.policy.provider.permission;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class ResourcePolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
