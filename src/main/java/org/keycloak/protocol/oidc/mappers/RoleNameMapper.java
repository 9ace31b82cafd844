/*
 * Declares an OIDC protocol mapper, registered as oidc-role-name-mapper, whose only behaviour here
 * is to describe itself and its settings. There are two settings: a role, which can be picked or
 * typed, and a new role name whose help text ties the name's format to where the role appears in
 * the token. The settings list is built once in the static block and handed out by
 * getConfigProperties.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class RoleNameMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-role-name-mapper";

    /**
     * Filled once when the class loads. getConfigProperties returns this list itself, not a copy,
     * so every caller sees the same instance.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Properties appear in the order they are added, so the role field comes before the new
        // name. It is typed as a role and has no default.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("role", "Role",
                "Role you want added to the token. Click 'Select Role' button to browse roles, or just type it in the textbox. To specify an application role the syntax is appname.approle, i.e. myapp.myrole",
                ProviderConfigProperty.ROLE_TYPE, null));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("new.role.name", "New Role Name",
                "The new role name. The new name format corresponds to where in the access token the role will be mapped to. So, a new name of 'myapp.newname' will map the role to that position in the access token. A new name of 'newname' will map the role to the realm roles in the token.",
                ProviderConfigProperty.STRING_TYPE, null));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Role Name Mapper";
    }

    @Override
    public String getHelpText() {
        return "Map an assigned role to a new name or position in the token.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
