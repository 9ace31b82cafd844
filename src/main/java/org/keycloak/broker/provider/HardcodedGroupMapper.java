/*
 * Adds the user to one configured group on first import and again whenever updateBrokeredUser
 * runs. Each call resolves the configured group path against the realm. A path that does not
 * resolve ends the login with IdentityBrokerException instead of skipping the step.
 */
package org.keycloak.broker.provider;

import java.util.List;

import org.keycloak.models.GroupModel;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedGroupMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "oidc-hardcoded-group-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {ANY_PROVIDER};

    /**
     * GROUP_TYPE lets the admin console pick a group, and the stored value is read as a group path
     * by joinGroup.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("group", "Group",
                    "Group to assign the user to.", ProviderConfigProperty.GROUP_TYPE, null));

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
        return "Group Importer";
    }

    @Override
    public String getDisplayType() {
        return "Hardcoded Group";
    }

    @Override
    public String getHelpText() {
        return "When user is imported from provider, hardcode a group mapping for it.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        joinGroup(realm, user, mapperModel);
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        joinGroup(realm, user, mapperModel);
    }

    private static void joinGroup(RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel) {
        String groupPath = mapperModel.getConfig().get("group");
        // The group is looked up by path on every call, so renaming or moving the group after
        // configuring the mapper makes later lookups return null.
        GroupModel group = RepresentationToModel.findGroupByPath(realm, groupPath);
        if (group == null) {
            // The exception aborts the brokered login, so a missing group blocks every user of
            // this provider, not just new ones.
            throw new IdentityBrokerException("Unable to find group: " + groupPath);
        }
        // This runs on every update, not only when membership is missing, so a user removed from
        // the group locally is added back the next time updateBrokeredUser is called.
        user.joinGroup(group);
    }
}
