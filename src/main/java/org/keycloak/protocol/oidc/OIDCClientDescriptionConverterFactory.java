/*
 * isSupported accepts only text that parses as a JSON object with a redirect_uris key. create then
 * builds an OIDCClientDescriptionConverter for each session under the id openid-connect.
 */
package org.keycloak.protocol.oidc;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.Config;
import org.keycloak.exportimport.ClientDescriptionConverter;
import org.keycloak.exportimport.ClientDescriptionConverterFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * OpenID Connect client metadata (Dynamic Client Registration, RFC 7591): a JSON object with redirect_uris.
 */
public class OIDCClientDescriptionConverterFactory implements ClientDescriptionConverterFactory {

    /**
     * One shared mapper for isSupported; an ObjectMapper can be used from many threads once
     * configured, and readTree does not change it.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public boolean isSupported(String description) {
        try {
            JsonNode node = MAPPER.readTree(description);
            // The null check covers input with no content. Arrays or scalars such as [] or 42 are
            // refused, while {"redirect_uris":[]} passes even with an empty list.
            return node != null && node.isObject() && node.has("redirect_uris");
        } catch (JsonProcessingException e) {
            // Text that does not parse is reported as unsupported instead of raising an error.
            return false;
        }
    }

    @Override
    public ClientDescriptionConverter create(KeycloakSession session) {
        return new OIDCClientDescriptionConverter(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "openid-connect";
    }
}
