/*
 * Grants a role to a brokered SAML user when a named attribute in the assertion carries a
 * configured value, and keeps that grant in step on later logins. importNewUser and
 * updateBrokeredUser resolve the "role" setting and leave the decision to applies. Subclasses such
 * as AdvancedAttributeToRoleMapper override applies to change the condition.
 */
package org.keycloak.broker.saml.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.provider.ProviderConfigProperty;

public class AttributeToRoleMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "saml-role-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"saml"};

    /**
     * Either attribute.name or attribute.friendly.name may be left blank, since applies passes
     * both to the attribute lookup.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("attribute.name", "Attribute Name",
                    "Name of attribute to search for in assertion. You can leave this blank and specify a "
                    + "friendly name instead.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.friendly.name", "Friendly Name",
                    "Friendly name of attribute to search for in assertion. You can leave this blank and specify "
                    + "a name instead.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("attribute.value", "Attribute Value",
                    "Value the attribute must have. If the attribute is an array, then the value must be "
                    + "contained in the array.", ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("role", "Role",
                    "Role to grant to user if the condition matches. Click 'Select Role' button to browse roles, "
                    + "or just type it in the textbox. To reference a client role the syntax is "
                    + "clientname.clientrole, i.e. myclient.myrole", ProviderConfigProperty.ROLE_TYPE, null));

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
        return "SAML Attribute to Role";
    }

    @Override
    public String getHelpText() {
        return "If an attribute exists, grant the user the specified realm or client role.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        // KeycloakModelUtils.getRoleFromString resolves the setting as a realm role or
        // clientname.clientrole. An unresolved role skips the grant.
        RoleModel role = KeycloakModelUtils.getRoleFromString(realm, mapperModel.getConfig().get("role"));
        if (role != null && applies(mapperModel, context)) {
            user.grantRole(role);
        }
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        RoleModel role = KeycloakModelUtils.getRoleFromString(realm, mapperModel.getConfig().get("role"));
        if (role == null) {
            return;
        }
        // Unlike import, an update can also revoke: when the assertion no longer satisfies
        // applies, deleteRoleMapping removes the role. An unresolved role returns earlier and
        // changes nothing.
        if (applies(mapperModel, context)) {
            user.grantRole(role);
        } else {
            user.deleteRoleMapping(role);
        }
    }

    // the assertion has the attribute with the configured value
    protected boolean applies(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        // Looks up the values under the configured name and friendly name and checks with
        // List.contains that the configured value is among them. The comparison uses
        // String.equals, so matching is exact and case-sensitive. For a multi-valued attribute,
        // one equal value is enough.
        return UserAttributeMapper.attributeValues(context, mapperModel.getConfig().get("attribute.name"),
                mapperModel.getConfig().get("attribute.friendly.name"), null).contains(mapperModel.getConfig().get("attribute.value"));
    }
}
