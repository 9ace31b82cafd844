/*
 * Identifies the user of a direct grant request from the request's X.509 client certificate. The
 * steps run in order: read the chain, validate it against the step's configuration, extract an
 * identity, look up the user, then check the brute-force lock and whether the account is enabled.
 * Only when all of them pass are the user set and success reported. Each refusal records an error
 * on a clone of the event and answers with a JSON body holding "error" and "error_description".
 * The earlier refusals use failureChallenge with 401, while the lock and disabled cases use
 * failure with 400. action simply runs the whole check again.
 */
package org.keycloak.authentication.authenticators.x509;

import java.security.cert.X509Certificate;
import java.util.Map;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.authenticators.util.AuthenticatorUtils;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.UserModel;

/**
 * The direct grant step that identifies the user by the X.509 client certificate of the request; each refusal is an
 * OAuth 2.0 error answer.
 */
public class ValidateX509CertificateUsername extends AbstractX509ClientCertificateAuthenticator {

    private static final Logger logger = Logger.getLogger(ValidateX509CertificateUsername.class);

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // A null chain and an empty chain are both treated as no certificate.
        X509Certificate[] certs = getCertificateChain(context);
        if (certs == null || certs.length == 0) {
            logger.debug("[ValidateX509CertificateUsername:authenticate] x509 client certificate is not available for mutual SSL.");
            context.getEvent().clone().error("user_not_found");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER,
                    errorResponse(Response.Status.UNAUTHORIZED, "invalid_request", "X509 client certificate is missing."));
            return;
        }
        Map<String, String> config = config(context);
        // A null config means no configuration is attached to this step, so the certificate can't
        // be checked.
        if (config == null) {
            logger.warn("[ValidateX509CertificateUsername:authenticate] x509 Client Certificate Authentication configuration is not available.");
            context.getEvent().clone().error("user_not_found");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, errorResponse(Response.Status.UNAUTHORIZED,
                    "invalid_request", "Unable to validate X509 client certificate, the configuration is not available."));
            return;
        }
        // Any exception from validate, runtime ones included, becomes a 401 whose description ends
        // with the exception's message.
        try {
            validate(certs, config);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            context.getEvent().clone().error("invalid_user_credentials");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, errorResponse(Response.Status.UNAUTHORIZED,
                    "invalid_request", "Certificate validation's failed. The reason: " + e.getMessage()));
            return;
        }
        UserModel user;
        // Only duplicate-user and GeneralSecurityException failures are caught here. Any other
        // exception from extraction or lookup leaves authenticate uncaught.
        try {
            Object userIdentity = extractUserIdentity(certs, config);
            if (userIdentity == null) {
                context.getEvent().clone().error("invalid_user_credentials");
                context.failureChallenge(AuthenticationFlowError.INVALID_USER, errorResponse(Response.Status.UNAUTHORIZED,
                        "invalid_request", "Unable to extract user identity from specified certificate"));
                return;
            }
            // Adds the extracted identity to the event as its username before the lookup.
            context.getEvent().detail("username", userIdentity.toString());
            user = findUser(context.getSession(), context.getRealm(), userIdentity, config);
        } catch (ModelDuplicateException | java.security.GeneralSecurityException e) {
            logger.warn(e.getMessage());
            context.getEvent().clone().error("invalid_user_credentials");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER, errorResponse(Response.Status.UNAUTHORIZED,
                    "invalid_request", e.getMessage()));
            return;
        }
        // An unknown user is reported as "invalid_grant", while the earlier refusals use
        // "invalid_request".
        if (user == null) {
            context.getEvent().clone().error("user_not_found");
            context.failureChallenge(AuthenticationFlowError.INVALID_USER,
                    errorResponse(Response.Status.UNAUTHORIZED, "invalid_grant", "Invalid user credentials"));
            return;
        }
        // The brute-force lock is checked before the enabled flag. A user who is both locked and
        // disabled is therefore reported with the brute-force error.
        String bruteForceError = AuthenticatorUtils.getDisabledByBruteForceEventError(context, user);
        if (bruteForceError != null) {
            context.getEvent().clone().user(user).error(bruteForceError);
            context.failure(AuthenticationFlowError.INVALID_USER,
                    errorResponse(Response.Status.BAD_REQUEST, "invalid_grant", "Invalid user credentials"));
            return;
        }
        if (!user.isEnabled()) {
            context.getEvent().clone().user(user).error("user_disabled");
            context.failure(AuthenticationFlowError.USER_DISABLED,
                    errorResponse(Response.Status.BAD_REQUEST, "invalid_grant", "Account disabled"));
            return;
        }
        // The user is attached only after every check has passed.
        context.setUser(user);
        context.success();
    }

    /**
     * Builds a JSON response with exactly the two keys "error" and "error_description", plus the
     * given status.
     */
    private static Response errorResponse(Response.Status status, String error, String description) {
        return Response.status(status).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(Map.of("error", error, "error_description", description)).build();
    }

    /**
     * There is no form step of its own, so a posted action repeats the full certificate check.
     */
    @Override
    public void action(AuthenticationFlowContext context) {
        authenticate(context);
    }

    /**
     * Returns false because this step finds the user itself instead of expecting one from earlier
     * in the flow.
     */
    @Override
    public boolean requiresUser() {
        return false;
    }
}
