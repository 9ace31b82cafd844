/*
 * Declares the mapper that adds one fixed role to the SAML assertion. It is filed under the role
 * mapper category and, unlike the attribute mappers, has a single option and none of the common
 * attribute options.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedRole extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-hardcode-role-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The role is given as a ROLE_TYPE option under key "role" with no default.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("role", "Role",
                "Role name you want to hardcode.",
                ProviderConfigProperty.ROLE_TYPE, null));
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
        return "Hardcoded role";
    }

    @Override
    public String getHelpText() {
        return "Hardcode role into SAML Assertion.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
