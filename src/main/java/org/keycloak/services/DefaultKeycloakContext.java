package org.keycloak.services;

import java.util.Locale;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakContext;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Holds the realm, client and authentication session of the current request. Each is null until it
 * is set.
 */
public class DefaultKeycloakContext implements KeycloakContext {

    private RealmModel realm;
    private ClientModel client;
    private AuthenticationSessionModel authenticationSession;

    @Override
    public RealmModel getRealm() {
        return realm;
    }

    @Override
    public void setRealm(RealmModel realm) {
        this.realm = realm;
    }

    @Override
    public ClientModel getClient() {
        return client;
    }

    @Override
    public void setClient(ClientModel client) {
        this.client = client;
    }

    @Override
    public AuthenticationSessionModel getAuthenticationSession() {
        return authenticationSession;
    }

    @Override
    public void setAuthenticationSession(AuthenticationSessionModel authenticationSession) {
        this.authenticationSession = authenticationSession;
    }

    @Override
    public Locale resolveLocale(UserModel user) {
        // Without a realm, or with internationalization off, the answer is always English,
        // whatever locale the user chose.
        if (realm == null || !realm.isInternationalizationEnabled()) {
            return Locale.ENGLISH;
        }
        String userLocale = user == null ? null : user.getFirstAttribute(UserModel.LOCALE);
        // The user's locale is used only when it is one of the realm's supported locales.
        // Otherwise the realm default is used, and English when that is unset or empty.
        if (userLocale != null && realm.getSupportedLocalesStream().anyMatch(userLocale::equals)) {
            return Locale.forLanguageTag(userLocale);
        }
        String defaultLocale = realm.getDefaultLocale();
        return defaultLocale == null || defaultLocale.isEmpty() ? Locale.ENGLISH : Locale.forLanguageTag(defaultLocale);
    }
}
