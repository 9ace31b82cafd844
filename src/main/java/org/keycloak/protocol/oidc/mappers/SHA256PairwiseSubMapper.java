/*
 * Declares the pairwise subject mapper: its id, labels, and two string settings (a sector
 * identifier URI and a salt). It also checks the URI setting in validateConfig. A missing or blank
 * URI is accepted. Any other value is accepted only if, after every '*' is removed, it parses as a
 * URI that has a host. Every other value ends in ProtocolMapperConfigException.
 */
package org.keycloak.protocol.oidc.mappers;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ProtocolMapperContainerModel;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.ProtocolMapperConfigException;
import org.keycloak.provider.ProviderConfigProperty;

public class SHA256PairwiseSubMapper extends AbstractOIDCProtocolMapper {

    public static final String PROVIDER_ID = "oidc-sha256-pairwise-sub-mapper";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("sectorIdentifierUri", "Sector Identifier URI",
                "Providers that use pairwise sub values and support Dynamic Client Registration SHOULD use the sector_identifier_uri parameter. It provides a way for a group of websites under common administrative control to have consistent pairwise sub values independent of the individual domain names. It also provides a way for Clients to change redirect_uri domains without having to reregister all of their users.",
                ProviderConfigProperty.STRING_TYPE, null));
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("pairwiseSubAlgorithmSalt", "Salt",
                "Salt used when calculating the pairwise subject identifier. If left blank, a salt will be generated.",
                ProviderConfigProperty.STRING_TYPE, null));
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Pairwise subject identifier";
    }

    @Override
    public String getHelpText() {
        return "Calculates a pairwise subject identifier using a salted sha-256 hash. See OpenID Connect specification for more info about pairwise subject identifiers.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    // the sector identifier is the host of the URI (see TokenManager)
    @Override
    public void validateConfig(KeycloakSession session, RealmModel realm, ProtocolMapperContainerModel client,
            ProtocolMapperModel mapperModel) throws ProtocolMapperConfigException {
        // The value is read raw from the mapper's config map, so an unset key yields null.
        String sectorIdentifierUri = mapperModel.getConfig().get("sectorIdentifierUri");
        // The setting is optional, so an empty, null or all-whitespace value passes without any
        // parsing.
        if (sectorIdentifierUri == null || sectorIdentifierUri.isBlank()) {
            return;
        }
        try {
            if (URI.create(sectorIdentifierUri.replace("*", "")).getHost() != null) {
                return;
            }
        } catch (IllegalArgumentException e) {
            // not a URI
        }
        // Reached both when URI.create threw and when the parsed URI had no host, so both cases
        // give the same message.
        throw new ProtocolMapperConfigException("Invalid Sector Identifier URI");
    }
}
