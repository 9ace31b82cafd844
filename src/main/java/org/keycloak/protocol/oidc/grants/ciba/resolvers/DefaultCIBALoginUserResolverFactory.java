/*
 * Creates a DefaultCIBALoginUserResolver for each session under the id
 * default-ciba-login-user-resolver; it reads no configuration, so init, postInit and close do
 * nothing.
 */
package org.keycloak.protocol.oidc.grants.ciba.resolvers;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultCIBALoginUserResolverFactory implements CIBALoginUserResolverFactory {

    public static final String PROVIDER_ID = "default-ciba-login-user-resolver";

    @Override
    public CIBALoginUserResolver create(KeycloakSession session) {
        // Each call returns a new resolver bound to the given session; nothing is cached between
        // calls.
        return new DefaultCIBALoginUserResolver(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
