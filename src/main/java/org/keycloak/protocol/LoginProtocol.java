package org.keycloak.protocol;

import org.keycloak.provider.Provider;

/**
 * Speaks one login protocol (OpenID Connect, SAML) towards the clients of a realm.
 */
public interface LoginProtocol extends Provider {
}
