package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.broker.provider.IdentityProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.CertificateRepresentation;
import org.keycloak.representations.idm.IdentityProviderRepresentation;

/**
 * The identity providers of a realm, at /admin/realms/{realm}/identity-provider.
 */
public class IdentityProvidersResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public IdentityProvidersResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Path("/import-config")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom() throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/import-config")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom(Map<String, Object> data) throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/instances")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<IdentityProviderRepresentation> getIdentityProviders(@QueryParam("type") String type,
            @QueryParam("capability") String capability, @QueryParam("search") String search,
            @QueryParam("briefRepresentation") Boolean briefRepresentation, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults, @QueryParam("realmOnly") Boolean realmOnly) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/instances")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(IdentityProviderRepresentation representation) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/instances/{alias}")
    public IdentityProviderResource getIdentityProvider(@PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/providers/{provider_id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IdentityProviderFactory getIdentityProviderFactory(@PathParam("provider_id") String providerId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/upload-certificate")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation uploadCertificate() throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
