package org.keycloak.services.clientregistration;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

import org.keycloak.models.KeycloakSession;

/**
 * The client registration service at /realms/{realm}/clients-registrations/{provider}: each provider (default,
 * openid-connect, install, saml2-entity-descriptor) is a resource of its own.
 */
public class ClientRegistrationService {

    private final KeycloakSession session;

    public ClientRegistrationService(KeycloakSession session) {
        this.session = session;
    }

    @Path("/{provider}")
    public Object provider(@PathParam("provider") String providerId) {
        ClientRegistrationProvider provider = session.getProvider(ClientRegistrationProvider.class, providerId);
        if (provider == null) {
            throw new NotFoundException();
        }
        return provider;
    }
}
