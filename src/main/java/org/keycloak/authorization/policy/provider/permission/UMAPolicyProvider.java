package org.keycloak.authorization.policy.provider.permission;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class UMAPolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
