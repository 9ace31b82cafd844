/*
 * JAX-RS collection resource for a realm's workflows. It maps list and create at the root, a
 * scheduled-steps lookup keyed by resource id, and a sub-resource locator for /{id} declared to
 * return WorkflowResource. It keeps the session and realm given at construction. Each method
 * throws ServerErrorException with status 501.
 */
package org.keycloak.workflow.admin.resource;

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

import java.util.List;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.workflows.WorkflowRepresentation;

/**
 * Workflows of a realm, at /admin/realms/{realm}/workflows.
 */
public class WorkflowsResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public WorkflowsResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    /**
     * All four query parameters are boxed, so any that is absent arrives as null rather than a
     * default; the first and max parameters bind to firstResult and maxResults.
     */
    @GET
    @Produces({"application/yaml", MediaType.APPLICATION_JSON})
    public List<WorkflowRepresentation> list(@QueryParam("search") String search, @QueryParam("exact") Boolean exact,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * Returns a Response rather than an entity, which lets the handler set the status and headers;
     * the body may be YAML or JSON.
     */
    @POST
    @Consumes({"application/yaml", MediaType.APPLICATION_JSON})
    public Response create(WorkflowRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * The path parameter name contains a hyphen, so it is bound explicitly as resource-id; output
     * is JSON only.
     */
    @Path("/scheduled/{resource-id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<WorkflowRepresentation> getScheduledSteps(@PathParam("resource-id") String resourceId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * It has no HTTP method annotation, so JAX-RS treats it as a sub-resource locator and matches
     * the rest of the path against the object it returns.
     */
    @Path("/{id}")
    public WorkflowResource get(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
