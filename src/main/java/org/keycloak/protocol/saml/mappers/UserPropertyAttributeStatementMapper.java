/*
 * Declares the user property mapper, which puts a built-in user property such as email into a SAML
 * attribute. It reuses the key user.attribute, but here the value names a UserModel getter: for
 * example, 'email' refers to getEmail.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class UserPropertyAttributeStatementMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-user-property-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The label reads "Property" while the stored key stays user.attribute.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.attribute", "Property",
                "Name of the property method in the UserModel interface. For example, a value of 'email' would reference the UserModel.getEmail() method.",
                ProviderConfigProperty.STRING_TYPE, null));
        // The common attribute options follow the property option.
        AttributeStatementHelper.setConfigProperties(CONFIG_PROPERTIES);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayCategory() {
        return ATTRIBUTE_STATEMENT_CATEGORY;
    }

    @Override
    public String getDisplayType() {
        return "User Property";
    }

    @Override
    public String getHelpText() {
        return "Map a built in user property (email, firstName, lastName) to a SAML attribute type.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
