/*
 * Registers the level-of-authentication condition and builds a new ConditionalLoaAuthenticator on
 * each create call. Its two config properties use the keys loa-condition-level and loa-max-age,
 * the same ones ConditionalLoaAuthenticator declares as LEVEL and MAX_AGE and reads from the
 * execution config.
 */
package org.keycloak.authentication.authenticators.conditional;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ConditionalLoaAuthenticatorFactory implements AuthenticatorFactory {

    /**
     * ConditionalLoaAuthenticator walks the flows looking for executions with this id to collect
     * their levels, so changing it hides existing conditions from that search.
     */
    public static final String PROVIDER_ID = "conditional-level-of-authentication";

    /**
     * The keys here are literals and must stay equal to the authenticator's constants. The level
     * has no default, and a missing or blank value is read as Constants.MINIMUM_LOA. Max age
     * defaults to 36000 seconds, matching DEFAULT_MAX_AGE. A value of 0 makes authenticatedBefore
     * false, so an earlier login never counts.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("loa-condition-level", "Level of Authentication (LoA)",
                    "Level of authentication (LoA) assigned to this subflow: it runs when this level or a higher "
                    + "one has been requested and not yet reached.", ProviderConfigProperty.INTEGER_TYPE, null),
            new ProviderConfigProperty("loa-max-age", "Max Age",
                    "Maximum age in seconds of the authentication at this level; after it the user authenticates "
                    + "again at this level. 0 means the level is valid for the current authentication only.",
                    ProviderConfigProperty.INTEGER_TYPE, "36000"));

    @Override
    public Authenticator create(KeycloakSession session) {
        // A fresh instance per call; the authenticator keeps no state of its own.
        return new ConditionalLoaAuthenticator();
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
        return "Condition - Level of Authentication";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        // True because the level and max age are set per execution.
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Flow is executed only if the configured LOA or a higher one has been requested but not yet "
                + "satisfied. After the flow is successfully finished, the LOA in the session will be updated to "
                + "value prescribed by this condition.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
