/*
 * Registers the user-role condition with the authentication framework under the id
 * conditional-user-role. It describes the two settings an administrator fills in, and create hands
 * out a condition object on each call. The property keys condUserRole and negate are the keys the
 * condition reads from its configuration map, so renaming one here without the other leaves that
 * setting unread.
 */
package org.keycloak.authentication.authenticators.conditional;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ConditionalRoleAuthenticatorFactory implements AuthenticatorFactory {

    public static final String PROVIDER_ID = "conditional-user-role";

    /**
     * The role entry has no default, so until it is set the condition finds no role and never
     * matches, whatever negate says. Negate defaults to false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("condUserRole", "User role",
                    "Role the user should have to execute this flow. Click 'Select Role' button to browse roles, "
                    + "or just type it in the textbox. To reference a client role the syntax is "
                    + "clientname.clientrole, i.e. myclient.myrole", ProviderConfigProperty.ROLE_TYPE, null),
            new ProviderConfigProperty("negate", "Negate output",
                    "Apply a NOT to the check result. When this is true, then the condition will evaluate to true "
                    + "just if user does NOT have the specified role. When this is false, the condition will "
                    + "evaluate to true just if user has the specified role",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public Authenticator create(KeycloakSession session) {
        // The condition holds no fields, so each call simply builds a fresh one.
        return new ConditionalRoleAuthenticator();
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
        return "Condition - user role";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        // True, so that each execution of this step can carry the two settings above.
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Flow is executed only if user has the given role.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
