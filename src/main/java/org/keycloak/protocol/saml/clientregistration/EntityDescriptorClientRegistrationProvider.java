package org.keycloak.protocol.saml.clientregistration;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.services.clientregistration.ClientRegistrationProvider;

/**
 * Registers a SAML client from its SAML SP metadata (/realms/{realm}/clients-registrations/saml2-entity-descriptor).
 */
public class EntityDescriptorClientRegistrationProvider implements ClientRegistrationProvider {

    private final KeycloakSession session;

    public EntityDescriptorClientRegistrationProvider(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createSaml(String descriptor) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Override
    public void close() {
    }
}
