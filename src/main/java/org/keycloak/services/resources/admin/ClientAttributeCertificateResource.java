package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.KeyStoreConfig;
import org.keycloak.representations.idm.CertificateRepresentation;

/**
 * Key and certificate of a client stored under a client attribute prefix, at .../certificates/{attr}.
 */
public class ClientAttributeCertificateResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final ClientModel client;
    private final String attributePrefix;

    public ClientAttributeCertificateResource(KeycloakSession session, RealmModel realm, ClientModel client, String attributePrefix) {
        this.session = session;
        this.realm = realm;
        this.client = client;
        this.attributePrefix = attributePrefix;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation getKeyInfo() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/download")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] getKeystore(KeyStoreConfig config) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/generate")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation generate() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/generate-and-download")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] generateAndGetKeystore(KeyStoreConfig config) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/upload")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation uploadJks() throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/upload-certificate")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation uploadJksCertificate() throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
