package org.keycloak.authorization.policy.provider.clientscope;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class ClientScopePolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
