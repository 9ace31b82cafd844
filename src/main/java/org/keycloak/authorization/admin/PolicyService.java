package org.keycloak.authorization.admin;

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

import org.keycloak.authorization.policy.provider.PolicyProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Policies of a resource server, at .../authz/resource-server/policy.
 */
public class PolicyService {

    protected final KeycloakSession session;
    protected final RealmModel realm;
    protected final ClientModel client;

    public PolicyService(KeycloakSession session, RealmModel realm, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.client = client;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findAll(@QueryParam("policyId") String id, @QueryParam("name") String name,
            @QueryParam("type") String type, @QueryParam("resourceType") String resourceType,
            @QueryParam("resource") String resource, @QueryParam("scope") String scope,
            @QueryParam("permission") Boolean permission, @QueryParam("owner") String owner,
            @QueryParam("fields") String fields, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResult) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(String payload) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/evaluate")
    public PolicyEvaluationService getPolicyEvaluateResource() {
        return new PolicyEvaluationService(session, realm, client);
    }

    @Path("/providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findPolicyProviders() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/search")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findByName(@QueryParam("name") String name, @QueryParam("fields") String fields) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/{type}")
    public Object getResource(@PathParam("type") String type) {
        if (session.getKeycloakSessionFactory().getProviderFactory(PolicyProvider.class, type) != null) {
            return doCreatePolicyTypeResource(type);
        }
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    protected PolicyTypeService doCreatePolicyTypeResource(String type) {
        return new PolicyTypeService(session, realm, client, type);
    }

    protected boolean isPermission() {
        return false;
    }
}
