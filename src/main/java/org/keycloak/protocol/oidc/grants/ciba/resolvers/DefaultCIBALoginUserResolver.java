package org.keycloak.protocol.oidc.grants.ciba.resolvers;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserModel;

/**
 * Resolves the login_hint of a CIBA request as the username of a user of the realm.
 */
public class DefaultCIBALoginUserResolver implements CIBALoginUserResolver {

    private final KeycloakSession session;

    public DefaultCIBALoginUserResolver(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public UserModel getUserFromLoginHint(String loginHint) {
        return session.users().getUserByUsername(session.getContext().getRealm(), loginHint);
    }

    @Override
    public void close() {
    }
}
