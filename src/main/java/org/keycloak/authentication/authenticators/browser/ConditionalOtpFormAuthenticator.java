/*
 * Decides per login whether the inherited OTP form is shown. authenticate reads the execution's
 * settings and asks vote for skip, force or no opinion. It then succeeds at once, queues the TOTP
 * setup action, or hands over to OTPFormAuthenticator.authenticate. vote stops at the first check
 * that answers, using hasRole and headerMatches.
 */
package org.keycloak.authentication.authenticators.browser;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import jakarta.ws.rs.core.HttpHeaders;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.requiredactions.UpdateTotp;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

/**
 * The conditional OTP form: the OTP form, unless its checks say to skip it, in this order: the user attribute of
 * otpControlAttribute ("skip" or "force"), skipOtpRole and forceOtpRole, the request headers matching
 * noOtpRequiredForHeaderPattern or forceOtpForHeaderPattern, then defaultOtpOutcome. A user who must give an OTP
 * without having one is asked to configure it (CONFIGURE_TOTP).
 */
public class ConditionalOtpFormAuthenticator extends OTPFormAuthenticator {

    private static final String SKIP = "skip";
    private static final String FORCE = "force";

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        AuthenticatorConfigModel config = context.getAuthenticatorConfig();
        // Without a config every check abstains and vote returns null, which leads to the OTP form
        // just as "force" would.
        Map<String, String> values = config == null ? Map.of() : config.getConfig();
        UserModel user = context.getUser();
        String outcome = vote(context.getRealm(), user, values);
        // Only "skip" ends here; "force" and null both go on to the credential check.
        if (SKIP.equals(outcome)) {
            context.success();
            return;
        }
        // Instead of failing, a user without OTP is let through, with UpdateTotp added as a
        // required action.
        if (!user.credentialManager().isConfiguredFor(CredentialModel.OTP)) {
            user.addRequiredAction(UpdateTotp.PROVIDER_ID);
            context.success();
            return;
        }
        super.authenticate(context);
    }

    // the first check that does not abstain decides: skip, force, or null
    private static String vote(RealmModel realm, UserModel user, Map<String, String> config) {
        String attribute = config.get("otpControlAttribute");
        if (attribute != null) {
            String value = user.getFirstAttribute(attribute);
            // Any other attribute value, including null or "Skip" in another case, leaves the
            // decision to the role checks.
            if (SKIP.equals(value) || FORCE.equals(value)) {
                return value;
            }
        }
        if (hasRole(realm, user, config.get("skipOtpRole"))) {
            return SKIP;
        }
        if (hasRole(realm, user, config.get("forceOtpRole"))) {
            return FORCE;
        }
        if (headerMatches(config.get("noOtpRequiredForHeaderPattern"))) {
            return SKIP;
        }
        if (headerMatches(config.get("forceOtpForHeaderPattern"))) {
            return FORCE;
        }
        String fallback = config.get("defaultOtpOutcome");
        // For example, defaultOtpOutcome "skip" gives skip, while an empty or unknown value gives
        // null.
        return SKIP.equals(fallback) || FORCE.equals(fallback) ? fallback : null;
    }

    private static boolean hasRole(RealmModel realm, UserModel user, String name) {
        if (name == null || name.isBlank()) {
            return false;
        }
        RoleModel role = realm.getRole(name);
        // For "my.app.admin" with no such realm role, the lookup tries client "my.app" and its
        // role "admin". lastIndexOf keeps the dots in the client id, and dot > 0 rules out a name
        // starting with a dot.
        int dot = name.lastIndexOf('.');
        if (role == null && dot > 0) {
            ClientModel client = realm.getClientByClientId(name.substring(0, dot));
            role = client == null ? null : client.getRole(name.substring(dot + 1));
        }
        return role != null && user.hasRole(role);
    }

    // a request header line ("Name: value") matches one of the patterns (separated by ##)
    private static boolean headerMatches(String patterns) {
        if (patterns == null || patterns.isBlank()) {
            return false;
        }
        HttpHeaders headers = OIDCHttpRequest.getHttpHeaders();
        for (String pattern : patterns.split("##")) {
            // Patterns are compiled on every call; an invalid one throws PatternSyntaxException
            // out of authenticate.
            Pattern compiled = Pattern.compile(pattern.trim(), Pattern.CASE_INSENSITIVE);
            for (Map.Entry<String, List<String>> header : headers.getRequestHeaders().entrySet()) {
                for (String value : header.getValue()) {
                    if (compiled.matcher(header.getKey() + ": " + value).matches()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean configuredFor(KeycloakSession session, RealmModel realm, UserModel user) {
        // Reports every user as configured, leaving the missing-OTP case to authenticate.
        return true;
    }
}
