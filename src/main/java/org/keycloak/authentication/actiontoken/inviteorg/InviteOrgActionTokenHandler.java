/*
 * Handles the link of an organization invitation and the registration such a link can start.
 * handleToken checks, in order, that the organization exists and is enabled, that the user is not
 * yet a member, and that the invitation is still stored. On a first visit in a fresh session it
 * only returns a confirmation page whose link carries the token rebound to this session; the next
 * request adds the membership and deletes the invitation. registrationInvitation repeats the type,
 * issuer, expiry, organization and invitation checks for a raw token string, and
 * joinOnRegistration calls it before joining a newly registered user. Each method builds its own
 * JpaOrganizationProvider for the realm.
 */
package org.keycloak.authentication.actiontoken.inviteorg;

import java.net.URI;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.actiontoken.ActionTokenContext;
import org.keycloak.authentication.actiontoken.ActionTokenHandler;
import org.keycloak.authentication.actiontoken.ActionTokenHandlerFactory;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.organization.jpa.JpaOrganizationProvider;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.sessions.AuthenticationSessionModel;

public class InviteOrgActionTokenHandler implements ActionTokenHandler<InviteOrgActionToken>, ActionTokenHandlerFactory {

    /**
     * Equals InviteOrgActionToken.TOKEN_TYPE.
     */
    public static final String PROVIDER_ID = "ORGIVT";

    @Override
    public Class<InviteOrgActionToken> getTokenClass() {
        return InviteOrgActionToken.class;
    }

    @Override
    public EventType eventType() {
        return EventType.INVITE_ORG;
    }

    /**
     * The invited user confirms first: a link followed in a new browser session answers a page whose link (the token
     * bound to this session) joins. Then the user becomes a member, the invitation is gone, and the browser goes to
     * the organization's redirect URL when it has one, else the login of the token's client ends.
     */
    @Override
    public Response handleToken(InviteOrgActionToken token, ActionTokenContext<InviteOrgActionToken> tokenContext) {
        KeycloakSession session = tokenContext.getSession();
        RealmModel realm = tokenContext.getRealm();
        AuthenticationSessionModel authSession = tokenContext.getAuthenticationSession();
        UserModel user = session.users().getUserById(realm, token.getSubject());
        EventBuilder event = tokenContext.getEvent().detail("org_id", token.getOrgId());
        LoginFormsProvider forms = session.getProvider(LoginFormsProvider.class).setAuthenticationSession(authSession);
        // Built directly on JPA for this realm rather than looked up from the session.
        OrganizationProvider provider = new JpaOrganizationProvider(session, realm);
        OrganizationModel organization = provider.getById(token.getOrgId());
        if (organization == null || !organization.isEnabled()) {
            event.error("org_not_found");
            return forms.setError("orgNotFoundMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        if (organization.isMember(user)) {
            event.error("user_org_member_already");
            return forms.setInfo("orgMemberAlreadyMessage", user.getUsername(), organization.getName()).createInfoPage();
        }
        // Looks up the invitation by the token id. The join below deletes the invitation, so a
        // second use of the link stops here with the expired-action page.
        if (provider.getInvitationById(token.getId()) == null) {
            event.error("invalid_token");
            return forms.setError("expiredActionMessage").createErrorPage(Response.Status.BAD_REQUEST);
        }
        if (tokenContext.isAuthenticationSessionFresh()) {
            // Binds the token to this browser tab by joining the parent session id, the tab id and
            // the client's internal id with dots, e.g. "r1.t2.c3".
            token.setCompoundAuthenticationSessionId(authSession.getParentSession().getId() + "." + authSession.getTabId()
                    + "." + authSession.getClient().getId());
            // The confirm link returns to the action-token endpoint with the same tab_id. That
            // request therefore finds this session rather than a fresh one, and reaches the join
            // below.
            URI confirm = Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/action-token")
                    .queryParam("key", token.serialize(session, realm))
                    .queryParam("client_id", authSession.getClient().getClientId())
                    .queryParam("tab_id", authSession.getTabId()).build(realm.getName());
            return forms.setAttribute("actionUri", confirm.toString())
                    .setInfo("confirmOrgMembershipMessage", organization.getName()).createInfoPage();
        }
        // The membership is added before the invitation is removed.
        provider.addMember(organization, user);
        provider.removeInvitation(token.getId());
        event.success();
        if (token.getRedirectUri() != null) {
            // With a redirect, no login follows. The tab's authentication session is dropped
            // before the browser leaves for the token's redirect URI.
            authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
            return Response.status(Response.Status.FOUND).location(URI.create(token.getRedirectUri())).build();
        }
        // Without a redirect, the session is marked to end after required actions and is given the
        // user, so finishAuthentication completes the login of the token's client. The cloned
        // event is recorded as LOGIN, while the invite event above keeps its own type.
        authSession.setAuthNote(AuthenticationManager.END_AFTER_REQUIRED_ACTIONS, "true");
        authSession.setAuthenticatedUser(user);
        return new AuthenticationProcessor(session, authSession, event.clone().event(EventType.LOGIN), null)
                .finishAuthentication();
    }

    /**
     * The invitation of a new e-mail address that the registration link carries: a token of this realm, unexpired, of
     * a pending invitation of an enabled organization; else null.
     */
    public static InviteOrgActionToken registrationInvitation(KeycloakSession session, RealmModel realm, String key) {
        // A null key skips decoding and leads to null below.
        InviteOrgActionToken token = key == null ? null : session.tokens().decode(key, InviteOrgActionToken.class);
        String issuer = Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
        // The issuer must be this realm's issuer at the current request's base URI. Expiry is in
        // seconds, so current milliseconds are divided by 1000. With exp 1700, a clock of 1700500
        // ms gives 1700, which is not below exp, so the token is still valid; at 1701000 ms it
        // gives 1701, so it has expired. A missing exp is also rejected.
        if (token == null || !InviteOrgActionToken.TOKEN_TYPE.equals(token.getType()) || !issuer.equals(token.getIssuer())
                || token.getExp() == null || token.getExp() < System.currentTimeMillis() / 1000) {
            return null;
        }
        OrganizationProvider provider = new JpaOrganizationProvider(session, realm);
        OrganizationModel organization = provider.getById(token.getOrgId());
        return organization == null || !organization.isEnabled() || provider.getInvitationById(token.getId()) == null
                ? null : token;
    }

    /**
     * The user registered through the invitation's link with the invited address joins the organization.
     */
    public static void joinOnRegistration(KeycloakSession session, RealmModel realm, String key, UserModel user) {
        InviteOrgActionToken token = registrationInvitation(session, realm, key);
        // The registered user's address must match the invited one, ignoring case. Any mismatch,
        // or a key that fails the checks, returns without change.
        if (token == null || token.getEmail() == null || !token.getEmail().equalsIgnoreCase(user.getEmail())) {
            return;
        }
        OrganizationProvider provider = new JpaOrganizationProvider(session, realm);
        // registrationInvitation returned a token only after finding this organization.
        provider.addMember(provider.getById(token.getOrgId()), user);
        provider.removeInvitation(token.getId());
        // The address is marked verified, since the invitation link was mailed to it.
        user.setEmailVerified(true);
    }

    @Override
    public ActionTokenHandler create(KeycloakSession session) {
        // Stateless, so the same instance serves every session.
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
