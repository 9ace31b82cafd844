package org.keycloak.sessions;

import org.keycloak.models.RealmModel;
import org.keycloak.provider.Provider;

/**
 * Stores and finds authentication sessions: the root session of a browser (its AUTH_SESSION_ID cookie) with one
 * authentication session per browser tab and client. A root session not touched for the realm's login timeout is
 * expired.
 */
public interface AuthenticationSessionProvider extends Provider {

    RootAuthenticationSessionModel createRootAuthenticationSession(RealmModel realm);

    RootAuthenticationSessionModel createRootAuthenticationSession(RealmModel realm, String id);

    RootAuthenticationSessionModel getRootAuthenticationSession(RealmModel realm, String authenticationSessionId);

    void removeRootAuthenticationSession(RealmModel realm, RootAuthenticationSessionModel authenticationSession);
}
