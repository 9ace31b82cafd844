/*
 * Lists every registered ClientRegistrationPolicy provider factory as a component type. Each entry
 * carries the factory id, its help text and its config properties. These are built with the shared
 * ComponentResource helpers, so the output has the same shape as other component listings.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.ComponentTypeRepresentation;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;

/**
 * Client registration policy providers, at /admin/realms/{realm}/client-registration-policy.
 */
public class ClientRegistrationPolicyResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public ClientRegistrationPolicyResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Path("/providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ComponentTypeRepresentation> getProviders() {
        // toList() runs the mapping eagerly, so each factory is turned into its representation
        // before the method returns. The stream handed back is over that fixed list, not over the
        // factory lookup.
        return session.getKeycloakSessionFactory().getProviderFactoriesStream(ClientRegistrationPolicy.class).map(factory -> {
            ComponentTypeRepresentation rep = new ComponentTypeRepresentation();
            rep.setId(factory.getId());
            rep.setHelpText(ComponentResource.helpText(factory));
            rep.setProperties(ComponentResource.toRepresentations(ComponentResource.configProperties(factory)));
            return rep;
        }).toList().stream();
    }
}
