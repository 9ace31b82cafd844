/*
 * Declares the hardcoded role mapper type. Its single option is the role, picked in a role chooser
 * or typed in; it offers no claim name and no include-in-token switches.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class HardcodedRole extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-hardcoded-role-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // No default, so no role is set until chosen; per the help text, an application role is
        // typed as appname.approle.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("role", "Role",
                "Role you want added to the token. Click 'Select Role' button to browse roles, or just type it in the textbox. To specify an application role the syntax is appname.approle, i.e. myapp.myrole",
                ProviderConfigProperty.ROLE_TYPE, null));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Hardcoded Role";
    }

    @Override
    public String getHelpText() {
        return "Hardcode a role into the access token.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
