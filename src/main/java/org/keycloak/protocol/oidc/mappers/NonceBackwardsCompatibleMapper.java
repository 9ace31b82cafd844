/*
 * Declares the nonce backwards-compatible mapper type by its id and display texts. It has no
 * options, so getConfigProperties returns an empty list.
 */
package org.keycloak.protocol.oidc.mappers;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.provider.ProviderConfigProperty;

public class NonceBackwardsCompatibleMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-nonce-backwards-compatible-mapper";

    /**
     * Nothing adds to this list, so it stays empty for the life of the class.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Nonce backwards compatible";
    }

    @Override
    public String getHelpText() {
        return "Adds the nonce claim to all the tokens (ID token, access token, refresh token), as the server did before it kept the nonce in the ID token only.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
