/*
 * Declares the mapper that copies a user session note into a SAML attribute. Its options are the
 * note name, stored under key "note", followed by the three common attribute options.
 */
package org.keycloak.protocol.saml.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class UserSessionNoteStatementMapper extends AbstractSAMLProtocolMapper {

    public static final String PROVIDER_ID = "saml-user-session-note-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("note", "Note",
                "Name of the user session note to map.",
                ProviderConfigProperty.STRING_TYPE, null));
        // Called after the note option, so the note comes first in the list.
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
        return "User Session Note";
    }

    @Override
    public String getHelpText() {
        return "Map a custom user session note to a SAML attribute.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
