package org.keycloak.authentication.authenticators.browser;

import java.net.URI;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

/**
 * Kerberos login through SPNEGO. Without an {@code Authorization: Negotiate} header the browser gets the 401
 * challenge {@code WWW-Authenticate: Negotiate}: an error page when the execution is required, else a page that posts
 * straight back so the flow goes on with the other alternatives when the browser has no ticket. A Negotiate token is
 * validated by the user storage providers that handle Kerberos credentials (the Kerberos or LDAP federation with its
 * keytab); this server has none that does, so the step is attempted, as Keycloak does when no provider handles it.
 */
public class SpnegoAuthenticator implements Authenticator {

    private static final Logger logger = Logger.getLogger(SpnegoAuthenticator.class);

    public static final String NEGOTIATE = "Negotiate";

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        String authHeader = OIDCHttpRequest.getHttpHeaders().getHeaderString(HttpHeaders.AUTHORIZATION);
        if (authHeader == null) {
            context.challenge(challengeNegotiation(context, null));
            return;
        }
        String[] tokens = authHeader.trim().split(" ");
        if (!NEGOTIATE.equalsIgnoreCase(tokens[0])) {
            logger.debugf("Unknown scheme %s", tokens[0]);
            context.attempted();
            return;
        }
        if (tokens.length != 2) {
            context.failure(AuthenticationFlowError.INVALID_CREDENTIALS);
            return;
        }
        logger.warn("Received kerberos token, but there is no user storage provider that handles kerberos credentials.");
        context.attempted();
    }

    private Response challengeNegotiation(AuthenticationFlowContext context, String negotiateToken) {
        String negotiateHeader = negotiateToken == null ? NEGOTIATE : NEGOTIATE + " " + negotiateToken;
        if (context.getExecution().getRequirement() == AuthenticationExecutionModel.Requirement.REQUIRED) {
            Response page = context.form().setError("kerberosNotSetUp").createErrorPage(Response.Status.UNAUTHORIZED);
            return Response.fromResponse(page).header(HttpHeaders.WWW_AUTHENTICATE, negotiateHeader).build();
        }
        return optionalChallengeRedirect(context, negotiateHeader);
    }

    // the 401 challenge whose page posts back to the flow when the browser does not answer it
    private Response optionalChallengeRedirect(AuthenticationFlowContext context, String negotiateHeader) {
        URI action = AuthenticationProcessor.actionUrl(context.getSession(), context.getAuthenticationSession(),
                context.getExecution().getId());
        String page = "<HTML><HEAD><TITLE>Kerberos Unsupported</TITLE></HEAD>"
                + "<BODY Onload='document.forms[0].submit()'>"
                + "<form method='post' action='" + action + "'>"
                + "<noscript>"
                + "<p>JavaScript is disabled. We strongly recommend to enable it. You were unable to login via Kerberos.  "
                + "Click the button below to login via an alternative method </p>"
                + "<input type='submit' value='Continue'/>"
                + "</noscript>"
                + "</form></BODY></HTML>";
        return Response.status(Response.Status.UNAUTHORIZED).header(HttpHeaders.WWW_AUTHENTICATE, negotiateHeader)
                .type(MediaType.TEXT_HTML_TYPE).entity(page).build();
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        context.attempted();
    }

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
