/*
 * Declares the NameID mapper that takes the SAML NameID from a user attribute. Unlike the
 * attribute statement mappers it does not use the common attribute options. Its list holds a
 * NameID format chosen from four URNs, followed by the name of the user attribute.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class UserAttributeNameIdMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-user-attribute-nameid-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // There is no default, so the format stays null until one is chosen.
        ProviderConfigProperty nameIdFormat = new ProviderConfigProperty("mapper.nameid.format", "Name ID Format",
                "Name ID Format using Mapper", ProviderConfigProperty.LIST_TYPE, null);
        // The stored value is the full URN itself, not a short word like the "email" or
        // "transient" values read by the SP descriptor.
        nameIdFormat.setOptions(List.of("urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified",
                "urn:oasis:names:tc:SAML:1.1:nameid-format:emailAddress", "urn:oasis:names:tc:SAML:2.0:nameid-format:persistent",
                "urn:oasis:names:tc:SAML:2.0:nameid-format:transient"));
        CONFIG_PROPERTIES.add(nameIdFormat);
        // Uses the same key user.attribute as the user attribute and user property mappers.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute", "User Attribute",
                "The user attribute whose value is the NameID.",
                ProviderConfigProperty.STRING_TYPE, null));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayCategory() {
        return NAMEID_MAPPER_CATEGORY;
    }

    @Override
    public String getDisplayType() {
        return "User Attribute Mapper For NameID";
    }

    @Override
    public String getHelpText() {
        return "Map user attribute to SAML NameID value.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
