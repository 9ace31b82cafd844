package org.keycloak.protocol.oidc.grants;

import org.keycloak.provider.Provider;

/**
 * Processes one grant type of the token endpoint; the factory id is the grant_type value.
 */
public interface OAuth2GrantType extends Provider {
}
