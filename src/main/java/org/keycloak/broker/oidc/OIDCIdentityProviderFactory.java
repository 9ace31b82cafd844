/*
 * Registers the oidc identity provider type. create wraps the stored model in an
 * OIDCIdentityProviderConfig for a new OIDCIdentityProvider, and parseConfig turns an OpenID
 * Provider discovery document into config entries. The static parser is shared with the
 * keycloak-oidc factory.
 */
package org.keycloak.broker.oidc;

import java.io.IOException;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.util.JsonSerialization;

public class OIDCIdentityProviderFactory extends AbstractIdentityProviderFactory {

    public static final String PROVIDER_ID = "oidc";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "OpenID Connect v1.0";
    }

    @Override
    public OIDCIdentityProvider create(KeycloakSession session, IdentityProviderModel model) {
        return new OIDCIdentityProvider(session, new OIDCIdentityProviderConfig(model));
    }

    @Override
    public OIDCIdentityProviderConfig createConfig() {
        return new OIDCIdentityProviderConfig();
    }

    /**
     * The configuration of an OpenID Provider Metadata document (.well-known/openid-configuration).
     */
    @Override
    public Map<String, String> parseConfig(KeycloakSession session, String config) {
        return parseOIDCConfig(session, config);
    }

    /**
     * Copies the issuer and endpoint URLs from the JSON and returns the config map itself, not a
     * config object.
     */
    protected static Map<String, String> parseOIDCConfig(KeycloakSession session, String configString) {
        JsonNode rep;
        try {
            rep = JsonSerialization.mapper.readTree(configString);
        } catch (IOException e) {
            // Malformed JSON becomes an IdentityBrokerException that wraps the parse error.
            throw new IdentityBrokerException("failed to load openid connect metadata", e);
        }
        OIDCIdentityProviderConfig config = new OIDCIdentityProviderConfig();
        config.setIssuer(text(rep, "issuer"));
        config.setLogoutUrl(text(rep, "end_session_endpoint"));
        config.setAuthorizationUrl(text(rep, "authorization_endpoint"));
        config.setTokenUrl(text(rep, "token_endpoint"));
        config.setUserInfoUrl(text(rep, "userinfo_endpoint"));
        // Only a present jwks_uri switches on signature validation through that URL; without it,
        // validateSignature and useJwksUrl stay unset and read as false.
        if (text(rep, "jwks_uri") != null) {
            config.setValidateSignature(true);
            config.setUseJwksUrl(true);
            config.setJwksUrl(text(rep, "jwks_uri"));
        }
        // The setters store null for absent fields, and dropping those leaves only the keys the
        // document supplied; for example, no userinfo_endpoint means no userInfoUrl key.
        config.getConfig().values().removeIf(v -> v == null);
        return config.getConfig();
    }

    private static String text(JsonNode node, String name) {
        // An absent field and a JSON null both give null; other values go through asText, so the
        // number 5 gives "5".
        return node.hasNonNull(name) ? node.get(name).asText() : null;
    }
}
