package org.keycloak.authentication.actiontoken;

import org.keycloak.events.EventBuilder;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * What a handler sees of the link being followed: the authentication session it continues (the one the token was
 * issued from, when the same browser follows the link, else a fresh one for the token's client, its user set).
 */
public class ActionTokenContext<T extends DefaultActionToken> {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final EventBuilder event;
    private final AuthenticationSessionModel authenticationSession;
    private final boolean authenticationSessionFresh;

    public ActionTokenContext(KeycloakSession session, RealmModel realm, EventBuilder event,
            AuthenticationSessionModel authenticationSession, boolean authenticationSessionFresh) {
        this.session = session;
        this.realm = realm;
        this.event = event;
        this.authenticationSession = authenticationSession;
        this.authenticationSessionFresh = authenticationSessionFresh;
    }

    public KeycloakSession getSession() {
        return session;
    }

    public RealmModel getRealm() {
        return realm;
    }

    public EventBuilder getEvent() {
        return event;
    }

    public AuthenticationSessionModel getAuthenticationSession() {
        return authenticationSession;
    }

    public boolean isAuthenticationSessionFresh() {
        return authenticationSessionFresh;
    }
}
