/*
 * Supplies the idp-review-profile authenticator and its single setting. create returns a new
 * IdpReviewProfileAuthenticator on every call. The static block builds the option list for
 * update.profile.on.first.login once, when the class loads. Because isConfigurable returns true,
 * that list is what getConfigProperties offers for each execution of this step. init, postInit and
 * close do nothing, so no state or call order is involved.
 */
package org.keycloak.authentication.authenticators.broker;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class IdpReviewProfileAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "idp-review-profile";

    /**
     * Public, so other code can use the same key when reading the setting.
     */
    public static final String UPDATE_PROFILE_ON_FIRST_LOGIN = "update.profile.on.first.login";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        // A LIST_TYPE property whose default, "missing", is one of the three options set on the
        // next line.
        ProviderConfigProperty updateProfileOnFirstLogin = new ProviderConfigProperty(UPDATE_PROFILE_ON_FIRST_LOGIN,
                "Update profile on first login",
                "Define conditions under which a user has to review and update his profile after first-time "
                + "login. Value 'On' means that page for reviewing profile will be displayed and user can review "
                + "and update his profile. Value 'off' means that page won't be displayed. Value 'missing' means "
                + "that page is displayed just when some required attribute is missing (wasn't downloaded from "
                + "identity provider).", ProviderConfigProperty.LIST_TYPE, "missing");
        updateProfileOnFirstLogin.setOptions(List.of("on", "missing", "off"));
        // List.of makes the list unmodifiable, so callers of getConfigProperties cannot alter it.
        CONFIG_PROPERTIES = List.of(updateProfileOnFirstLogin);
    }

    @Override
    public Authenticator create(KeycloakSession session) {
        return new IdpReviewProfileAuthenticator();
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
        return "Review Profile";
    }

    @Override
    public String getReferenceCategory() {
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
        return "User reviews and updates profile data retrieved from Identity Provider in the displayed form";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
