package org.keycloak.broker.oidc.mappers;

import java.util.List;

import org.keycloak.broker.provider.AbstractIdentityProviderMapper;
import org.keycloak.provider.ProviderConfigProperty;

public class ExternalKeycloakRoleToRoleMapper extends AbstractIdentityProviderMapper {

    public static final String PROVIDER_ID = "keycloak-oidc-role-to-role-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc"};

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("external.role", "External role",
                    "External role to check for. To reference a client role the syntax is clientname.clientrole, "
                    + "i.e. myclient.myrole.", ProviderConfigProperty.STRING_TYPE, null),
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
        return "External Role to Role";
    }

    @Override
    public String getHelpText() {
        return "Looks for an external role in a keycloak access token. If external role exists, grant the user "
                + "the specified realm or client role.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
