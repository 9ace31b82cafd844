package org.keycloak.broker.provider;

import org.keycloak.provider.Provider;

/**
 * A configured identity provider of a realm (OpenID Connect, SAML, social) that users can log in with.
 */
public interface IdentityProvider extends Provider {
}
