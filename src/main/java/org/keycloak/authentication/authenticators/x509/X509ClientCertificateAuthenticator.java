/*
 * Logs a browser user in from the X.509 client certificate. It reads the chain, validates it,
 * extracts an identity, finds the user, and refuses a locked or disabled account. Then it either
 * shows the login-x509-info confirmation page or, when the configuration bypasses it, reports
 * success. Every failure ends in attempted, so the flow moves on to its other steps. The user is
 * set before the page is shown, and action reads it back when the form is posted.
 */
package org.keycloak.authentication.authenticators.x509;

import java.security.cert.X509Certificate;
import java.util.Map;

import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.authenticators.util.AuthenticatorUtils;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.UserModel;

/**
 * The browser login with the X.509 client certificate: the user the certificate maps to, confirmed on the
 * login-x509-info page (Continue, or Ignore to go on with the other steps of the flow) unless the configuration
 * bypasses it. Without a certificate, or when it does not validate or map to an enabled user, the step is attempted
 * and the flow goes on.
 */
public class X509ClientCertificateAuthenticator extends AbstractX509ClientCertificateAuthenticator {

    private static final Logger logger = Logger.getLogger(X509ClientCertificateAuthenticator.class);

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // With no certificate there is nothing to check, so the step is marked attempted and no
        // error event is recorded.
        X509Certificate[] certs = getCertificateChain(context);
        if (certs == null || certs.length == 0) {
            logger.debug("[X509ClientCertificateAuthenticator:authenticate] x509 client certificate is not available for mutual SSL.");
            context.attempted();
            return;
        }
        Map<String, String> config = config(context);
        if (config == null) {
            logger.warn("[X509ClientCertificateAuthenticator:authenticate] x509 Client Certificate Authentication configuration is not available.");
            context.attempted();
            return;
        }
        // Takes the subject name of the first certificate in the chain. It is read before the try
        // block so it can appear in the warning log, on the confirmation page and in the success
        // event.
        String subjectDN = certs[0].getSubjectX500Principal().getName();
        try {
            // A validation failure throws, lands in the generic catch below, and ends as
            // attempted.
            validate(certs, config);
            Object userIdentity = extractUserIdentity(certs, config);
            if (userIdentity == null) {
                context.getEvent().clone().error("invalid_user_credentials");
                logger.warnf("[X509ClientCertificateAuthenticator:authenticate] Unable to extract user identity from certificate %s.", subjectDN);
                context.attempted();
                return;
            }
            context.getEvent().detail("username", userIdentity.toString());
            UserModel user = findUser(context.getSession(), context.getRealm(), userIdentity, config);
            if (user == null) {
                context.getEvent().clone().error("user_not_found");
                context.attempted();
                return;
            }
            String bruteForceError = AuthenticatorUtils.getDisabledByBruteForceEventError(context, user);
            // The brute-force lock and a disabled account are refused the same way. The event
            // error uses the brute-force code when there is one, otherwise "user_disabled".
            if (bruteForceError != null || !user.isEnabled()) {
                context.getEvent().clone().user(user).error(bruteForceError != null ? bruteForceError : "user_disabled");
                context.attempted();
                return;
            }
            // Set before the page is shown so that action can find the user on the next request.
            context.setUser(user);
            // With the option absent, isOn falls back to false, so the page is shown. It is
            // skipped only when the bypass option is switched on.
            if (!isOn(config, CONFIRMATION_PAGE_DISALLOWED, false)) {
                context.challenge(confirmPage(context, subjectDN, user));
                return;
            }
            // The subject DN detail is recorded only on the bypass path, right before success.
            context.getEvent().detail("x509_certificate_subject_distinguished_name", subjectDN);
            context.success();
        } catch (ModelDuplicateException e) {
            logger.warn(e.getMessage());
            context.attempted();
        } catch (Exception e) {
            logger.errorf("[X509ClientCertificateAuthenticator:authenticate] Exception: %s", e.getMessage());
            context.attempted();
        }
    }

    /**
     * "isUserEnabled" is always "true" here, because disabled users have already been turned away
     * before this page is built.
     */
    private static Response confirmPage(AuthenticationFlowContext context, String subjectDN, UserModel user) {
        return context.form().setAttribute("x509", Map.of("formData", Map.of("username", user.getUsername(),
                "subjectDN", subjectDN, "isUserEnabled", "true"))).createForm("login-x509-info.ftl");
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        // The mere presence of a "cancel" parameter, whatever its value, drops the user chosen by
        // authenticate and lets the flow go on.
        if (context.getDecodedFormParameters().containsKey("cancel")) {
            context.setUser(null);
            context.attempted();
            return;
        }
        // A user is present only if authenticate set one before showing the page; confirming it
        // ends the step with success.
        if (context.getUser() != null) {
            context.success();
            return;
        }
        context.attempted();
    }

    /**
     * Returns false because this step finds the user itself.
     */
    @Override
    public boolean requiresUser() {
        return false;
    }
}
