package org.keycloak.authorization.policy.provider.js;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class JSPolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
