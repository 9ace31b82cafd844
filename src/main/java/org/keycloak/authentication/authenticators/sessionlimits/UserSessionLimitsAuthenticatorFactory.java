/*
 * Registers the user session limiter under the id user-session-limits and describes its four
 * settings; create returns a fresh UserSessionLimitsAuthenticator for each session. The keys
 * realmLimit, clientLimit, behavior and errorMessage are the exact keys the authenticator reads
 * from its config map. A key renamed here would be read there as absent and fall back to that
 * setting's default.
 */
package org.keycloak.authentication.authenticators.sessionlimits;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class UserSessionLimitsAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "user-session-limits";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        // By default a user may hold 3 sessions in the realm; the client limit defaults to 0,
        // which the authenticator treats as no limit.
        ProviderConfigProperty realmLimit = new ProviderConfigProperty("realmLimit",
                "Maximum concurrent sessions for each user within this realm.",
                "Provide a zero or positive integer value. 0 means no limit.",
                ProviderConfigProperty.INTEGER_TYPE, "3");
        ProviderConfigProperty clientLimit = new ProviderConfigProperty("clientLimit",
                "Maximum concurrent sessions for each user per keycloak client.",
                "Provide a zero or positive integer value. 0 means no limit.",
                ProviderConfigProperty.INTEGER_TYPE, "0");
        ProviderConfigProperty behavior = new ProviderConfigProperty("behavior",
                "Behavior when user session limit is exceeded",
                "Action to take when the limit is reached", ProviderConfigProperty.LIST_TYPE, "Deny new session");
        // The authenticator compares against the literal "Terminate oldest session". "Deny new
        // session" is only the default label, since any other value denies as well.
        behavior.setOptions(List.of("Deny new session", "Terminate oldest session"));
        // There is no default: an empty value makes the authenticator show sessionLimitExceeded.
        ProviderConfigProperty errorMessage = new ProviderConfigProperty("errorMessage",
                "Optional custom error message",
                "If left empty a default error message is shown", ProviderConfigProperty.STRING_TYPE, null);
        CONFIG_PROPERTIES = List.of(realmLimit, clientLimit, behavior, errorMessage);
    }

    @Override
    public Authenticator create(KeycloakSession session) {
        return new UserSessionLimitsAuthenticator();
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
        return "User session count limiter";
    }

    @Override
    public String getReferenceCategory() {
        // No credential category, since the limiter counts sessions rather than checking a
        // credential.
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Configures how many concurrent sessions a single user is allowed to create for this realm and/or "
                + "client";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
