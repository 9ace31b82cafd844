/*
 * Turns OIDC client metadata JSON into a ClientRepresentation. Jackson binds the text to
 * OIDCClientRepresentation, and the registration's DescriptionConverter maps that into the
 * internal form. The factory's isSupported check is what sends such descriptions here.
 */
package org.keycloak.protocol.oidc;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.exportimport.ClientDescriptionConverter;
import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.oidc.OIDCClientRepresentation;
import org.keycloak.services.clientregistration.oidc.DescriptionConverter;

public class OIDCClientDescriptionConverter implements ClientDescriptionConverter {

    private final KeycloakSession session;

    public OIDCClientDescriptionConverter(KeycloakSession session) {
        this.session = session;
    }

    /**
     * The client of OpenID Connect client metadata, as the OIDC client registration reads it.
     */
    @Override
    public ClientRepresentation convertToInternal(String description) {
        try {
            // A new ObjectMapper on each call; any Jackson read failure is caught below.
            return DescriptionConverter.toInternal(new ObjectMapper().readValue(description, OIDCClientRepresentation.class));
        } catch (JsonProcessingException e) {
            // Malformed or wrongly typed JSON becomes IllegalArgumentException carrying Jackson's
            // message, with the cause kept.
            throw new IllegalArgumentException("Invalid client description: " + e.getMessage(), e);
        }
    }

    @Override
    public void close() {
    }
}
