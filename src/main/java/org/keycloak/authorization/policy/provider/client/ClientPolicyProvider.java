package org.keycloak.authorization.policy.provider.client;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class ClientPolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
