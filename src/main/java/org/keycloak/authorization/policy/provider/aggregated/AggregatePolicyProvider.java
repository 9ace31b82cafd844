package org.keycloak.authorization.policy.provider.aggregated;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class AggregatePolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
