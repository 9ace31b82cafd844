/*
 * Recognizes and parses client descriptions in Keycloak's own JSON form. One instance is both the
 * factory and the converter: create returns the instance itself, and both methods use a shared
 * static Jackson mapper.
 */
package org.keycloak.exportimport;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.representations.idm.ClientRepresentation;

/**
 * A client exported from Keycloak as JSON (a client representation with its clientId).
 */
public class KeycloakClientDescriptionConverter implements ClientDescriptionConverterFactory, ClientDescriptionConverter {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public boolean isSupported(String description) {
        try {
            JsonNode node = MAPPER.readTree(description);
            // For example {"clientId":"app"} is accepted, while {"clientId":null}, a JSON array or
            // malformed text is rejected.
            return node != null && node.isObject() && node.hasNonNull("clientId");
        } catch (JsonProcessingException e) {
            return false;
        }
    }

    @Override
    public ClientRepresentation convertToInternal(String description) {
        try {
            return MAPPER.readValue(description, ClientRepresentation.class);
        } catch (JsonProcessingException e) {
            // Parse errors become IllegalArgumentException carrying Jackson's message.
            throw new IllegalArgumentException("Invalid client description: " + e.getMessage(), e);
        }
    }

    @Override
    public ClientDescriptionConverter create(KeycloakSession session) {
        // The converter keeps no per-session state, so the same instance serves every session.
        return this;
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
        return "keycloak";
    }
}
