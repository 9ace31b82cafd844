/*
 * Finishes an identity-provider account link once the existing user follows the link from the
 * mail. handleToken first refuses a token whose e-mail is missing or no longer the user's. If the
 * link opens in a browser whose authentication session was just created, that session is
 * discarded. The original first broker login, found by splitting the compound id in the token,
 * gets the verification note, and the user sees an info page. Otherwise the note goes on the
 * current session and the browser is redirected back into the first broker login endpoint. One
 * instance serves as both factory and handler.
 */
package org.keycloak.authentication.actiontoken.idpverifyemail;

import java.net.URI;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.actiontoken.ActionTokenContext;
import org.keycloak.authentication.actiontoken.ActionTokenHandler;
import org.keycloak.authentication.actiontoken.ActionTokenHandlerFactory;
import org.keycloak.authentication.authenticators.broker.IdpEmailVerificationAuthenticator;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * The link of the account linking mail: the existing user proved he owns the e-mail. In the browser of the first
 * broker login the flow goes on; in another browser the login waiting in the first one is marked verified and the
 * page says so.
 */
public class IdpVerifyAccountLinkActionTokenHandler implements ActionTokenHandler<IdpVerifyAccountLinkActionToken>,
        ActionTokenHandlerFactory {

    /**
     * Equal to the token's TOKEN_TYPE.
     */
    public static final String PROVIDER_ID = "idp-verify-account-via-email";

    @Override
    public Class<IdpVerifyAccountLinkActionToken> getTokenClass() {
        return IdpVerifyAccountLinkActionToken.class;
    }

    @Override
    public EventType eventType() {
        return EventType.IDENTITY_PROVIDER_LINK_ACCOUNT;
    }

    @Override
    public boolean canUseTokenRepeatedly(IdpVerifyAccountLinkActionToken token, ActionTokenContext<IdpVerifyAccountLinkActionToken> tokenContext) {
        // Single use: canUseTokenRepeatedly returns false, so the same link is not accepted twice.
        return false;
    }

    @Override
    public Response handleToken(IdpVerifyAccountLinkActionToken token, ActionTokenContext<IdpVerifyAccountLinkActionToken> tokenContext) {
        KeycloakSession session = tokenContext.getSession();
        RealmModel realm = tokenContext.getRealm();
        UserModel user = session.users().getUserById(realm, token.getSubject());
        EventBuilder event = tokenContext.getEvent().detail("email", token.getEmail())
                .detail("identity_provider", token.getIdentityProviderAlias())
                .detail("identity_provider_identity", token.getIdentityProviderUsername());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class);
        if (token.getEmail() == null || !token.getEmail().equalsIgnoreCase(user.getEmail())) {
            event.error("invalid_email");
            return forms.setError("invalidCodeMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        AuthenticationSessionModel authSession = tokenContext.getAuthenticationSession();
        if (tokenContext.isAuthenticationSessionFresh()) {
            // The fresh session exists only because of this request, so its tab is removed rather
            // than left behind.
            authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
            AuthenticationSessionModel original = originalAuthenticationSession(session, realm, token.getOriginalCompoundAuthenticationSessionId());
            // A null result (a malformed id, or the original session gone) still ends in success
            // and the info page. Only the note is skipped.
            if (original != null) {
                original.setAuthNote(IdpEmailVerificationAuthenticator.VERIFY_ACCOUNT_IDP_USERNAME, token.getIdentityProviderUsername());
            }
            event.success();
            return forms.setInfo("identityProviderEmailVerifiedMessage", token.getIdentityProviderAlias()).createInfoPage();
        }
        // Same browser: the note keyed by IdpEmailVerificationAuthenticator's constant goes on the
        // running first broker login before it resumes.
        authSession.setAuthNote(IdpEmailVerificationAuthenticator.VERIFY_ACCOUNT_IDP_USERNAME, token.getIdentityProviderUsername());
        event.success();
        // The URI is built from the request base URI, with the realm name filled into the {realm}
        // template. tab_id and client_data let the endpoint find this same tab's authentication
        // session.
        URI flow = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/" + AuthenticationProcessor.FIRST_BROKER_LOGIN_PATH)
                .queryParam("client_id", authSession.getClient().getClientId()).queryParam("tab_id", authSession.getTabId())
                .queryParam("client_data", AuthenticationProcessor.encodeClientData(authSession)).build(realm.getName());
        return Response.status(Response.Status.FOUND).location(flow).build();
    }

    // the authentication session of the first broker login (root session id . tab id . client id)
    private static AuthenticationSessionModel originalAuthenticationSession(KeycloakSession session, RealmModel realm, String compoundId) {
        // Expected form is root.tab.client, where client is the internal client id, the same
        // layout InviteOrgActionTokenHandler builds. For example, "r1.t2.c3" gives root r1, tab t2
        // and client c3. A null id becomes an empty array and fails the length check.
        String[] parts = compoundId == null ? new String[0] : compoundId.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        RootAuthenticationSessionModel root = session.authenticationSessions().getRootAuthenticationSession(realm, parts[0]);
        ClientModel client = realm.getClientById(parts[2]);
        // A missing root session or an unknown client yields null rather than an exception.
        return root == null || client == null ? null : root.getAuthenticationSession(client, parts[1]);
    }

    @Override
    public ActionTokenHandler create(KeycloakSession session) {
        // The handler keeps no state, so the one factory instance is returned for every session.
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
