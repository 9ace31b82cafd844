package org.keycloak.protocol.oidc.ext;

import org.keycloak.provider.Provider;

/**
 * A JAX-RS resource under /realms/{realm}/protocol/openid-connect/ext/{id}, where id is the id of the factory.
 */
public interface OIDCExtProvider extends Provider {
}
