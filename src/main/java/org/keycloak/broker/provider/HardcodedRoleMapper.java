/*
 * Grants one configured role to the user on first import and again whenever updateBrokeredUser
 * runs, resolving the role name against the realm each time. An unresolvable role ends the login
 * with IdentityBrokerException. The legacy update hook stays a no-op.
 */
package org.keycloak.broker.provider;

import java.util.List;

import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedRoleMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "oidc-hardcoded-role-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {ANY_PROVIDER};

    /**
     * ROLE_TYPE lets the admin console browse roles. The stored text is either a realm role name
     * or a client role in clientname.clientrole form.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("role", "Role",
                    "Role to grant to user. Click 'Select Role' button to browse roles, or just type it in the "
                    + "textbox. To reference a client role the syntax is clientname.clientrole, i.e. "
                    + "myclient.myrole", ProviderConfigProperty.ROLE_TYPE, null));

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }

    @Override
    public String getDisplayCategory() {
        return "Role Importer";
    }

    @Override
    public String getDisplayType() {
        return "Hardcoded Role";
    }

    @Override
    public String getHelpText() {
        return "When user is imported from provider, hardcode a role mapping for it.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        grantUserRole(realm, user, mapperModel);
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        grantUserRole(realm, user, mapperModel);
    }

    private static void grantUserRole(RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel) {
        String roleName = mapperModel.getConfig().get("role");
        // For 'myclient.myrole' this should resolve role myrole of client myclient, and a plain
        // name resolves a realm role. Any result of null is handled just below.
        RoleModel role = KeycloakModelUtils.getRoleFromString(realm, roleName);
        if (role == null) {
            // Throwing instead of skipping means a deleted or renamed role stops every login
            // through this provider until the mapper is corrected.
            throw new IdentityBrokerException("Unable to find role: " + roleName);
        }
        // The grant runs on every update, so a role removed from the user locally is granted again
        // the next time updateBrokeredUser is called.
        user.grantRole(role);
    }
}
