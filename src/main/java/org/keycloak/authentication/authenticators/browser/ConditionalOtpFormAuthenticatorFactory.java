/*
 * Supplies the conditional OTP form under auth-conditional-otp-form with six settings, built once
 * in the static block. Their keys must equal the strings that ConditionalOtpFormAuthenticator
 * reads in vote, since the two classes share no constants. create returns a new authenticator per
 * call, and init, postInit and close do nothing.
 */
package org.keycloak.authentication.authenticators.browser;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ConditionalOtpFormAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "auth-conditional-otp-form";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        // ROLE_TYPE with no default; the authenticator accepts either a realm role name or
        // clientId.roleName.
        ProviderConfigProperty skipOtpRole = new ProviderConfigProperty("skipOtpRole", "Skip OTP for Role",
                "OTP is always skipped if user has the given Role.", ProviderConfigProperty.ROLE_TYPE, null);
        ProviderConfigProperty forceOtpRole = new ProviderConfigProperty("forceOtpRole", "Force OTP for Role",
                "OTP is always required if user has the given Role.", ProviderConfigProperty.ROLE_TYPE, null);
        // MULTIVALUED_STRING_TYPE: the authenticator splits the stored value on "##" and tests
        // each pattern against whole "Name: value" header lines.
        ProviderConfigProperty noOtpRequiredForHeaderPattern = new ProviderConfigProperty("noOtpRequiredForHeaderPattern",
                "Skip OTP for Header",
                "OTP is skipped if a HTTP request header does matches the given pattern. Can be used to specify "
                + "trusted networks via: X-Forwarded-Host: (1.2.3.4|1.2.3.5). In this case requests from 1.2.3.4 "
                + "and 1.2.3.5 come from a trusted source.", ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null);
        ProviderConfigProperty forceOtpForHeaderPattern = new ProviderConfigProperty("forceOtpForHeaderPattern",
                "Force OTP for Header",
                "OTP required if a HTTP request header matches the given pattern.",
                ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null);
        // No default: an unset value makes vote abstain, and the authenticator then shows the OTP
        // form.
        ProviderConfigProperty defaultOtpOutcome = new ProviderConfigProperty("defaultOtpOutcome",
                "Fallback OTP handling",
                "What to do in case of every check abstains. Defaults to force OTP authentication.",
                ProviderConfigProperty.LIST_TYPE, null);
        // Lower-case options, matching the case-sensitive comparison in vote.
        defaultOtpOutcome.setOptions(List.of("skip", "force"));
        ProviderConfigProperty otpControlAttribute = new ProviderConfigProperty("otpControlAttribute",
                "OTP control User Attribute",
                "The name of the user attribute to explicitly control OTP auth. If attribute value is 'force' "
                + "then OTP is always required. If value is 'skip' the OTP auth is skipped. Otherwise this check "
                + "is ignored.", ProviderConfigProperty.STRING_TYPE, null);
        // This order is not the order of evaluation: vote looks at otpControlAttribute first and
        // defaultOtpOutcome last.
        CONFIG_PROPERTIES = List.of(skipOtpRole, forceOtpRole, noOtpRequiredForHeaderPattern, forceOtpForHeaderPattern, defaultOtpOutcome, otpControlAttribute);
    }

    @Override
    public Authenticator create(KeycloakSession session) {
        return new ConditionalOtpFormAuthenticator();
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

    @Override
    public String getDisplayType() {
        return "Conditional OTP Form";
    }

    @Override
    public String getReferenceCategory() {
        return "otp";
    }

    @Override
    public boolean isConfigurable() {
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        // True, while authenticate itself queues the TOTP setup action for users without OTP.
        return true;
    }

    @Override
    public String getHelpText() {
        return "Validates a OTP on a separate OTP form. Only shown if required based on the configured conditions.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
