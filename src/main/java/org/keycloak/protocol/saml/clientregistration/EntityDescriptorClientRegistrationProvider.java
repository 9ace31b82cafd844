/*
 * Registers a SAML client from a posted SP metadata XML document. The document is converted into a
 * client representation, and that representation is registered through the inherited create
 * method. The reply is 201 Created, with the registered client as the JSON body and its URL in the
 * Location header.
 */
package org.keycloak.protocol.saml.clientregistration;

import java.net.URI;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.saml.EntityDescriptorDescriptionConverter;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientregistration.AbstractClientRegistrationProvider;

/**
 * Registers a SAML client from its SAML SP metadata (/realms/{realm}/clients-registrations/saml2-entity-descriptor).
 */
public class EntityDescriptorClientRegistrationProvider extends AbstractClientRegistrationProvider {

    public EntityDescriptorClientRegistrationProvider(KeycloakSession session) {
        super(session);
    }

    @POST
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createSaml(String descriptor) {
        // Conversion runs before create, so the XML is turned into a ClientRepresentation first.
        // The representation that create returns, not the converted one, supplies the client ID
        // used below.
        ClientRepresentation created = create(new EntityDescriptorDescriptionConverter().convertToInternal(descriptor));
        // The client ID is appended as one more path segment to the request's absolute path, for
        // example .../clients-registrations/saml2-entity-descriptor/my-app.
        URI location = CurrentRequestManager.get().getUriInfo().getAbsolutePathBuilder().path(created.getClientId()).build();
        return Response.created(location).entity(created).build();
    }
}
