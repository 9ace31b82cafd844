package org.keycloak.broker.provider;

import org.keycloak.broker.provider.util.IdentityBrokerState;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * The start of a login at an identity provider: the authentication session of the client's login, the state to send
 * and the redirect URI of the broker endpoint (/realms/{realm}/broker/{alias}/endpoint).
 */
public class AuthenticationRequest {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AuthenticationSessionModel authSession;
    private final IdentityBrokerState state;
    private final String redirectUri;

    public AuthenticationRequest(KeycloakSession session, RealmModel realm, AuthenticationSessionModel authSession,
            IdentityBrokerState state, String redirectUri) {
        this.session = session;
        this.realm = realm;
        this.authSession = authSession;
        this.state = state;
        this.redirectUri = redirectUri;
    }

    public KeycloakSession getSession() {
        return session;
    }

    public RealmModel getRealm() {
        return realm;
    }

    public AuthenticationSessionModel getAuthenticationSession() {
        return authSession;
    }

    public IdentityBrokerState getState() {
        return state;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}
