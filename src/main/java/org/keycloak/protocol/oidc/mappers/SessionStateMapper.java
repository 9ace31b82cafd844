/*
 * Declares the mapper registered as oidc-session-state-mapper, which its help text says puts the
 * user session id into a session_state claim. Its configuration consists only of the
 * include-in-tokens switches, built once in the static block.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class SessionStateMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-session-state-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The five flags passed are true, true, false, false, true. SubMapper passes the same
        // pattern except that its first flag is false.
        OIDCAttributeMapperHelper.addIncludeInTokensConfig(CONFIG_PROPERTIES, true, true, false, false, true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Session State (session_state)";
    }

    @Override
    public String getHelpText() {
        return "Adds the 'session_state' claim, the id of the user session, to the token";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
