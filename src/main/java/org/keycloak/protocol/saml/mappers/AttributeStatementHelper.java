/*
 * Holds the config keys and name-format choices shared by the attribute statement mappers, and
 * adds the three common options to a mapper's property list. Mappers call setConfigProperties from
 * their static initializers, so the point where they call it decides where these options sit among
 * their own.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

/**
 * The configuration options of the mappers that add a SAML attribute to the AttributeStatement of the assertion.
 */
public final class AttributeStatementHelper {

    /**
     * Keys under which the option values are stored in a mapper's config.
     */
    public static final String SAML_ATTRIBUTE_NAME = "attribute.name";
    public static final String FRIENDLY_NAME = "friendly.name";
    public static final String SAML_ATTRIBUTE_NAMEFORMAT = "attribute.nameformat";
    public static final String BASIC = "Basic";
    public static final String URI_REFERENCE = "URI Reference";
    public static final String UNSPECIFIED = "Unspecified";

    /**
     * The private constructor keeps the class to static use only.
     */
    private AttributeStatementHelper() {
    }

    /**
     * Appends friendly name, attribute name and name format in that order and never clears the
     * list, so calling it twice on one list adds duplicates.
     */
    public static void setConfigProperties(List<ProviderConfigProperty> configProperties) {
        configProperties.add(new ProviderConfigProperty(FRIENDLY_NAME, "Friendly Name",
                "Standard SAML attribute setting. An optional, more human-readable form of the attribute's name that can be provided if the actual attribute name is cryptic.",
                ProviderConfigProperty.STRING_TYPE, null));
        configProperties.add(new ProviderConfigProperty(SAML_ATTRIBUTE_NAME, "SAML Attribute Name",
                "SAML Attribute Name", ProviderConfigProperty.STRING_TYPE, null));
        // Defaults to Basic. The stored value is the display string itself, such as "URI
        // Reference", not a URN.
        ProviderConfigProperty nameFormat = new ProviderConfigProperty(SAML_ATTRIBUTE_NAMEFORMAT, "SAML Attribute NameFormat",
                "SAML Attribute NameFormat. Can be basic, URI reference, or unspecified.", ProviderConfigProperty.LIST_TYPE, BASIC);
        nameFormat.setOptions(List.of(BASIC, URI_REFERENCE, UNSPECIFIED));
        configProperties.add(nameFormat);
    }
}
