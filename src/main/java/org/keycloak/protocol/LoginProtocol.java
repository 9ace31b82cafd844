package org.keycloak.protocol;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.provider.Provider;

/**
 * Speaks one login protocol (OpenID Connect, SAML) towards the clients of a realm.
 */
public interface LoginProtocol extends Provider {

    /**
     * Tells the client, server to server, that its session ended; a protocol without back-channel logout does nothing.
     * The response is null, or the failure of the client's logout.
     */
    default Response backchannelLogout(UserSessionModel userSession, AuthenticatedClientSessionModel clientSession) {
        return null;
    }

    /**
     * The browser logout of the client session: null when the protocol needs no page of its own for it (OIDC
     * collects the front-channel logout URL of the client for the page of iframes), else the response that takes the
     * browser to the client.
     */
    default Response frontchannelLogout(UserSessionModel userSession, AuthenticatedClientSessionModel clientSession) {
        return null;
    }
}
