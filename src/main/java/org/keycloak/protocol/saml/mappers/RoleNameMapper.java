/*
 * Declares the role name mapper, which gives one assigned role a new name in the assertion. Its
 * two options pair the role to rename, given as a role, with the new name, given as text; neither
 * has a default.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class RoleNameMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-role-name-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Uses the same key "role" as HardcodedRole.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("role", "Role",
                "Role name you want changed.",
                ProviderConfigProperty.ROLE_TYPE, null));
        // Stored under new.role.name as free text; an empty value is not rejected here.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("new.role.name", "New Role Name",
                "The new role name.",
                ProviderConfigProperty.STRING_TYPE, null));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayCategory() {
        return ROLE_MAPPER_CATEGORY;
    }

    @Override
    public String getDisplayType() {
        return "Role Name Mapper";
    }

    @Override
    public String getHelpText() {
        return "Map an assigned role to a new name";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
