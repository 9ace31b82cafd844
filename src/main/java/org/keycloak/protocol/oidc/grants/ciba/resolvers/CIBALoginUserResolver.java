package org.keycloak.protocol.oidc.grants.ciba.resolvers;

import org.keycloak.provider.Provider;

/**
 * Finds the user that a CIBA authentication request (login_hint, id_token_hint) names.
 */
public interface CIBALoginUserResolver extends Provider {
}
