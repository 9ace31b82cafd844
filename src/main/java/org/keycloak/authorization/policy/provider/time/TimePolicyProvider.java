package org.keycloak.authorization.policy.provider.time;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class TimePolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
