package org.keycloak.authorization.protection.introspect;

import org.keycloak.protocol.oidc.TokenIntrospectionProvider;

public class RPTIntrospectionProvider implements TokenIntrospectionProvider {

    @Override
    public void close() {
    }
}
