package org.keycloak.models;

import java.util.Locale;

import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * What the current session works on: the realm and client of the request.
 */
public interface KeycloakContext {

    /**
     * Token signing and decoding use this realm's keys and attributes.
     */
    RealmModel getRealm();

    void setRealm(RealmModel realm);

    /**
     * May be null; token code then uses the realm defaults and skips client encryption.
     */
    ClientModel getClient();

    void setClient(ClientModel client);

    /**
     * The authentication session the request continues (the broker endpoint sets it), or null.
     */
    AuthenticationSessionModel getAuthenticationSession();

    void setAuthenticationSession(AuthenticationSessionModel authenticationSession);

    /**
     * The locale of the user in the realm: English unless the realm has internationalization on; then the user's
     * locale attribute if the realm supports it, else the realm's default locale.
     */
    Locale resolveLocale(UserModel user);
}
