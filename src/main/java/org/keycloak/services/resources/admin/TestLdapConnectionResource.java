package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.TestLdapConnectionRepresentation;

/**
 * Tests the connection to an LDAP server, at /admin/realms/{realm}/testLDAPConnection.
 */
public class TestLdapConnectionResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public TestLdapConnectionResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response testLDAPConnection(@FormParam("action") String action,
            @FormParam("connectionUrl") String connectionUrl, @FormParam("bindDn") String bindDn,
            @FormParam("bindCredential") String bindCredential, @FormParam("useTruststoreSpi") String useTruststoreSpi,
            @FormParam("connectionTimeout") String connectionTimeout, @FormParam("componentId") String componentId,
            @FormParam("startTls") String startTls) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response testLDAPConnection(TestLdapConnectionRepresentation config) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
