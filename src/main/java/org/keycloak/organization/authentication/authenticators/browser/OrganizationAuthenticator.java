/*
 * Runs the first, identity-first step of a browser login in a realm whose "organizationsEnabled"
 * attribute is true. authenticate shows the username form, unless a login_hint note already leads
 * to a redirect. action reads the submitted username and either sends the browser to a matching
 * organization identity provider or stores the name as login_hint and marks the step attempted.
 * Both paths share redirect, which turns a username or e-mail into a lowercased domain, looks up
 * an enabled organization owning that domain, and picks its first enabled provider in e-mail-match
 * mode whose configured domain fits.
 */
package org.keycloak.organization.authentication.authenticators.browser;

import java.net.URI;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.OrganizationModel.IdentityProviderRedirectMode;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.organization.jpa.JpaOrganizationProvider;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * The identity-first step of a realm with organizations enabled: the user gives the username or e-mail first; when
 * its e-mail domain is that of an organization with an identity provider redirecting on a matching e-mail, the
 * browser goes to that provider, else the flow goes on (to the password) with the username filled in.
 */
public class OrganizationAuthenticator implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing attribute
        // disables the step. A user already identified by an earlier step also skips it.
        if (!Boolean.parseBoolean(context.getRealm().getAttribute("organizationsEnabled")) || context.getUser() != null) {
            context.attempted();
            return;
        }
        // A login_hint note set by the client, or stored by action on an earlier pass, is tried
        // first, so a known e-mail can redirect without showing the form.
        String loginHint = context.getAuthenticationSession().getClientNote("login_hint");
        if (loginHint != null && redirect(context, loginHint)) {
            return;
        }
        context.challenge(context.form().createForm("login-username.ftl"));
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        String username = form.getFirst("username");
        // A missing or blank username logs a user_not_found error on a cloned event, leaving the
        // main event untouched, and shows the form again with invalidUsernameMessage.
        if (username == null || username.isBlank()) {
            context.getEvent().clone().error("user_not_found");
            context.challenge(context.form().setError("invalidUsernameMessage").createForm("login-username.ftl"));
            return;
        }
        username = username.trim();
        context.getEvent().detail("username", username);
        if (redirect(context, username)) {
            return;
        }
        // No redirect applies, so the trimmed name is kept as login_hint for the later steps of
        // the flow, and attempted lets the flow continue past this step.
        context.getAuthenticationSession().setClientNote("login_hint", username);
        context.attempted();
    }

    // to the organization's identity provider that redirects for the e-mail domain of the user (or of the input)
    private static boolean redirect(AuthenticationFlowContext context, String username) {
        RealmModel realm = context.getRealm();
        UserModel user = context.getSession().users().getUserByUsername(realm, username);
        if (user == null && username.contains("@")) {
            user = context.getSession().users().getUserByEmail(realm, username);
        }
        String email = user != null && user.getEmail() != null ? user.getEmail() : username;
        int at = email.lastIndexOf('@');
        if (at < 0) {
            return false;
        }
        String domain = email.substring(at + 1).toLowerCase();
        OrganizationProvider provider = new JpaOrganizationProvider(context.getSession(), realm);
        OrganizationModel organization = provider.getByDomainName(domain);
        // A disabled organization never redirects, even when its domain matches.
        if (organization == null || !organization.isEnabled()) {
            return false;
        }
        // A provider qualifies when it is enabled, its e-mail-match mode is set, and its
        // organization-domain config equals the user's domain or is ANY_DOMAIN. The first match in
        // the realm's provider order wins.
        IdentityProviderModel broker = provider.getIdentityProviders(organization)
                .filter(IdentityProviderModel::isEnabled)
                .filter(IdentityProviderRedirectMode.EMAIL_MATCH::isSet)
                .filter(idp -> domain.equals(idp.getConfig().get(OrganizationModel.ORGANIZATION_DOMAIN_ATTRIBUTE))
                        || OrganizationModel.ANY_DOMAIN.equals(idp.getConfig().get(OrganizationModel.ORGANIZATION_DOMAIN_ATTRIBUTE)))
                .findFirst().orElse(null);
        if (broker == null) {
            return false;
        }
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        AuthenticationProcessor.actionUrl(context.getSession(), authSession, context.getExecution().getId());
        // The target is the realm's broker login endpoint for the chosen provider alias. The
        // session code, client id, tab id and encoded client data tie the broker login back to
        // this authentication session, and login_hint passes the user's input on.
        URI location = UriBuilder.fromUri(Urls.realmBase(OIDCHttpRequest.getBaseUri()).build())
                .path("{realm}/broker/{alias}/login")
                .queryParam("session_code", authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))
                .queryParam("client_id", authSession.getClient().getClientId())
                .queryParam("tab_id", authSession.getTabId())
                .queryParam("client_data", AuthenticationProcessor.encodeClientData(authSession))
                .queryParam("login_hint", username)
                .build(realm.getName(), broker.getAlias());
        // A 302 challenge sends the browser away and ends this step for the current request.
        context.challenge(Response.status(Response.Status.FOUND).location(location).build());
        return true;
    }

    @Override
    public boolean requiresUser() {
        // The step must run before any user is known, because identifying the user is its purpose.
        return false;
    }

    @Override
    public void close() {
    }
}
