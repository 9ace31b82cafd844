/*
 * Authenticates a flow step from the Basic credentials in the Authorization header.
 * authenticate(context) reads the header and passes it to the static authenticate, which returns a
 * user or null. Null leads to a failure with a 401 challenge that names the realm; a user is set
 * on the context and the step succeeds. action runs the same check, so a repeated request is
 * judged the same way.
 */
package org.keycloak.protocol.saml.profile.ecp.authenticator;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

/**
 * Identifies the user by the username and password of the request's Authorization: Basic header (the ECP profile of
 * SAML); without valid credentials the answer is a 401 Basic challenge.
 */
public class HttpBasicAuthenticator implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // The header is read from the current HTTP request; a missing header arrives as null and
        // ends as a failed login.
        UserModel user = authenticate(context.getSession(), context.getRealm(),
                OIDCHttpRequest.getHttpHeaders().getHeaderString("Authorization"));
        if (user == null) {
            context.getEvent().error("invalid_user_credentials");
            // The WWW-Authenticate Basic header in the 401 prompts the client to resend the
            // request with credentials, and the event records invalid_user_credentials.
            context.failureChallenge(AuthenticationFlowError.INVALID_CREDENTIALS, Response.status(Response.Status.UNAUTHORIZED)
                    .header("WWW-Authenticate", "Basic realm=\"" + context.getRealm().getName() + "\"").build());
            return;
        }
        context.setUser(user);
        context.success();
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        authenticate(context);
    }

    /** The enabled user of the Basic credentials when the password is his; null otherwise. */
    public static UserModel authenticate(KeycloakSession session, RealmModel realm, String authorization) {
        // The scheme is compared case-insensitively, so "basic ..." is accepted, while "Bearer
        // ..." or a null header gives null.
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        String decoded;
        try {
            // Malformed base64 throws IllegalArgumentException, which is turned into null instead
            // of an error response.
            decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // The split is at the first colon, so "ann:a:b" gives user ann with password "a:b"; a
        // username with a colon cannot be expressed.
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            return null;
        }
        UserModel user = session.users().getUserByUsername(realm, decoded.substring(0, colon));
        // A disabled user is rejected exactly like an unknown user or a wrong password, so all
        // three give the same 401.
        if (user == null || !user.isEnabled()
                || !user.credentialManager().isValid(UserCredentialModel.password(decoded.substring(colon + 1)))) {
            return null;
        }
        return user;
    }

    @Override
    public boolean requiresUser() {
        // Returns false because this step finds and sets the user itself, so no earlier step has
        // to identify one.
        return false;
    }

    @Override
    public void close() {
    }
}
