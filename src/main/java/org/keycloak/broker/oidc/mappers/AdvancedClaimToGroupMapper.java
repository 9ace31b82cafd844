/*
 * Puts a brokered user into a configured group when every configured claim matches, using the
 * multi-claim test of AbstractClaimMapper. The three sync hooks differ. A new user is only ever
 * joined, and the legacy update only ever removes membership. updateBrokeredUser joins or leaves,
 * so membership follows the claims at each login. The group is looked up by path, and a missing
 * group aborts the mapping.
 */
package org.keycloak.broker.oidc.mappers;

import java.util.List;

import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.models.GroupModel;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.provider.ProviderConfigProperty;

public class AdvancedClaimToGroupMapper extends AbstractClaimMapper {

    public static final String PROVIDER_ID = "oidc-advanced-group-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc", "oidc"};

    /**
     * The "claims" and "are.claim.values.regex" keys are the ones hasAllClaimValues reads, and
     * "group" is read by group. With the default empty list every user matches.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("claims", "Claims",
                    "Name and value of the claims to search for in token. You can reference nested claims using a "
                    + "'.', i.e. 'address.locality'. To use dot (.) literally, escape it with backslash (\\.)",
                    ProviderConfigProperty.MAP_TYPE, "[]"),
            new ProviderConfigProperty("are.claim.values.regex", "Regex Claim Values",
                    "If enabled claim values are interpreted as regular expressions.",
                    ProviderConfigProperty.BOOLEAN_TYPE, null),
            new ProviderConfigProperty("group", "Group",
                    "Group to assign the user to if the condition matches.", ProviderConfigProperty.GROUP_TYPE, null));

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
        return "Advanced Claim to Group";
    }

    @Override
    public String getHelpText() {
        return "If all claims exists, assign the user to the specified group.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        if (hasAllClaimValues(mapperModel, context)) {
            // The group is resolved only after a match, so a bad group path fails only for users
            // who meet the condition.
            user.joinGroup(group(realm, mapperModel));
        }
    }

    @Override
    public void updateBrokeredUserLegacy(KeycloakSession session, RealmModel realm, UserModel user,
            IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        if (!hasAllClaimValues(mapperModel, context)) {
            // Never joins here: a user who still matches keeps any membership they had, and one
            // who newly matches is not added.
            user.leaveGroup(group(realm, mapperModel));
        }
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // Resolved before the check, so a missing group fails every update, whether the user
        // matches or not.
        GroupModel group = group(realm, mapperModel);
        if (hasAllClaimValues(mapperModel, context)) {
            user.joinGroup(group);
        } else {
            user.leaveGroup(group);
        }
    }

    private static GroupModel group(RealmModel realm, IdentityProviderMapperModel mapperModel) {
        String groupPath = mapperModel.getConfig().get("group");
        // The "group" option holds a group path; an unknown path throws rather than skipping the
        // mapping.
        GroupModel group = RepresentationToModel.findGroupByPath(realm, groupPath);
        if (group == null) {
            throw new IdentityBrokerException("Unable to find group: " + groupPath);
        }
        return group;
    }
}
