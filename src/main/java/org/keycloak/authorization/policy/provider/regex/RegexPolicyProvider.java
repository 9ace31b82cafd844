package org.keycloak.authorization.policy.provider.regex;

import org.keycloak.authorization.policy.provider.PolicyProvider;

public class RegexPolicyProvider implements PolicyProvider {

    @Override
    public void close() {
    }
}
