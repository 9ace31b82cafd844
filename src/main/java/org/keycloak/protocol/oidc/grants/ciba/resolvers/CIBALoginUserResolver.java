package org.keycloak.protocol.oidc.grants.ciba.resolvers;

import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;

/**
 * Finds the user that a CIBA authentication request (login_hint, id_token_hint) names.
 */
public interface CIBALoginUserResolver extends Provider {

    /**
     * The user the login_hint of the request names, or null.
     */
    UserModel getUserFromLoginHint(String loginHint);

    /**
     * What the authentication device is told to identify the user by (its login_hint).
     */
    default String getInfoUsedByAuthentication(UserModel user) {
        return user.getUsername();
    }
}
