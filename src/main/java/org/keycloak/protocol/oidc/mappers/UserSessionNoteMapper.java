/*
 * Declares the mapper that copies a named user session note into a token claim, registered as
 * oidc-usersessionmodel-note-mapper. Its settings, built once, are the note name, the claim name,
 * the JSON type, and the include-in-tokens switches.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class UserSessionNoteMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-usersessionmodel-note-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The value is looked up as a key of the user session's note map, per the help text.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("user.session.note", "User Session Note",
                "Name of stored user session note within the UserSessionModel.note map.",
                ProviderConfigProperty.STRING_TYPE, null));
        OIDCAttributeMapperHelper.addTokenClaimNameConfig(CONFIG_PROPERTIES);
        OIDCAttributeMapperHelper.addJsonTypeConfig(CONFIG_PROPERTIES);
        // The flags are true, true, false, false, true, the same pattern as SessionStateMapper,
        // unlike the all-true pattern of the attribute and property mappers.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, false, false, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "User Session Note";
    }

    @Override
    public String getHelpText() {
        return "Map a custom user session note to a token claim.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
