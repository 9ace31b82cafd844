/*
 * Sends the browser to an identity provider's broker login as a 302 challenge, or steps aside with
 * attempted. authenticate picks the alias and checks it against the realm. It then prepares the
 * action code and builds the redirect URL from the request's base URI and the authentication
 * session's notes.
 */
package org.keycloak.authentication.authenticators.browser;

import java.net.URI;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Redirects to the login of the identity provider named by kc_idp_hint, else by the execution's defaultProvider:
 * /realms/{realm}/broker/{alias}/login with the session code, client, tab, client data and login hint. Without an
 * enabled provider of that alias the flow goes on to its other alternatives.
 */
public class IdentityProviderAuthenticator implements Authenticator {

    private static final Logger logger = Logger.getLogger(IdentityProviderAuthenticator.class);

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        String alias = context.getAuthenticationSession().getClientNote("kc_idp_hint");
        // An empty hint counts as none, so the configured defaultProvider takes over.
        if (alias == null || alias.isEmpty()) {
            AuthenticatorConfigModel config = context.getAuthenticatorConfig();
            alias = config == null ? null : config.getConfig().get("defaultProvider");
        }
        // With neither a hint nor a default, the step passes with attempted.
        if (alias == null || alias.isEmpty()) {
            context.attempted();
            return;
        }
        IdentityProviderModel provider = context.getRealm().getIdentityProviderByAlias(alias);
        if (provider == null || !provider.isEnabled()) {
            logger.debugf("Identity provider %s not found or disabled", alias);
            context.attempted();
            return;
        }
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        // Runs before ACTIVE_CODE is read below; its return value is not used.
        AuthenticationProcessor.actionUrl(context.getSession(), authSession, context.getExecution().getId());
        // The template variables stay unfilled until build, while the query values are taken from
        // the session now.
        UriBuilder login = UriBuilder.fromUri(Urls.realmBase(OIDCHttpRequest.getBaseUri()).build())
                .path("{realm}/broker/{alias}/login")
                .queryParam("session_code", authSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE))
                .queryParam("client_id", authSession.getClient().getClientId())
                .queryParam("tab_id", authSession.getTabId())
                .queryParam("client_data", AuthenticationProcessor.encodeClientData(authSession));
        String loginHint = authSession.getClientNote("login_hint");
        if (loginHint != null) {
            login.queryParam("login_hint", loginHint);
        }
        // Fills {realm} and {alias} in that order, encoding them; for realm "demo" and alias
        // "github" the path ends in demo/broker/github/login.
        URI location = login.build(context.getRealm().getName(), alias);
        // Sent as a challenge rather than success, so this step does not complete on this request.
        context.challenge(Response.status(Response.Status.FOUND).location(location).build());
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        // no form of this step is ever submitted
    }

    @Override
    public boolean requiresUser() {
        // The step runs before any user is identified.
        return false;
    }

    @Override
    public void close() {
    }
}
