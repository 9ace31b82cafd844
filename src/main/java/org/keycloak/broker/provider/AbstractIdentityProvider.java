/*
 * Gives identity providers a shared base that keeps the session and configuration passed at
 * construction and answers the optional steps with defaults. Most defaults do nothing or return
 * null. retrieveToken returns the stored token and export returns an empty response. A subclass
 * overrides only the steps its protocol needs.
 */
package org.keycloak.broker.provider;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Base of the identity providers: the stored token as the /token answer and no-ops for the optional steps.
 */
public abstract class AbstractIdentityProvider<C extends IdentityProviderModel> implements IdentityProvider<C> {

    public static final String ACCOUNT_LINK_URL = "account-link-url";

    /**
     * The session is protected so subclasses can use it directly, while the configuration is
     * private and reached through getConfig.
     */
    protected final KeycloakSession session;
    private final C config;

    public AbstractIdentityProvider(KeycloakSession session, C config) {
        this.session = session;
        this.config = config;
    }

    @Override
    public C getConfig() {
        return config;
    }

    @Override
    public void close() {
    }

    @Override
    public Object callback(RealmModel realm, AuthenticationCallback callback, EventBuilder event) {
        // Returns null unless a subclass supplies its own callback handling.
        return null;
    }

    @Override
    public Response retrieveToken(KeycloakSession session, FederatedIdentityModel identity) {
        // Sends the stored token string unchanged with a JSON media type. The body is not parsed
        // here, so whatever format was stored is returned as JSON.
        return Response.ok(identity.getToken()).type(MediaType.APPLICATION_JSON).build();
    }

    @Override
    public void backchannelLogout(KeycloakSession session, UserSessionModel userSession, RealmModel realm) {
    }

    @Override
    public Response keycloakInitiatedBrowserLogout(KeycloakSession session, UserSessionModel userSession, RealmModel realm) {
        // Null is returned, so a provider that does not override this produces no logout response
        // of its own.
        return null;
    }

    @Override
    public Response export(RealmModel realm, String format) {
        // Answers 204 with no body whatever format is requested.
        return Response.noContent().build();
    }

    @Override
    public void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, BrokeredIdentityContext context) {
    }

    @Override
    public void authenticationFinished(AuthenticationSessionModel authSession, BrokeredIdentityContext context) {
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, BrokeredIdentityContext context) {
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, BrokeredIdentityContext context) {
    }
}
