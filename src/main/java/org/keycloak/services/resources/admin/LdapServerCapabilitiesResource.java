package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.TestLdapConnectionRepresentation;

/**
 * Queries the capabilities of an LDAP server, at /admin/realms/{realm}/ldap-server-capabilities.
 */
public class LdapServerCapabilitiesResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public LdapServerCapabilitiesResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response ldapServerCapabilities(TestLdapConnectionRepresentation config) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
