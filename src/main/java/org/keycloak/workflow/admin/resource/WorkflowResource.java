/*
 * JAX-RS sub-resource for one workflow of a realm, reached through the WorkflowsResource.get
 * locator. It maps read, replace and delete on the workflow itself, plus activate and deactivate
 * of the workflow for a typed resource under extra path segments. It keeps the session and realm
 * given at construction. Each handler throws ServerErrorException with status 501, so every
 * request it matches gets that response.
 */
package org.keycloak.workflow.admin.resource;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.workflow.ResourceType;
import org.keycloak.representations.workflows.WorkflowRepresentation;

/**
 * One workflow, at /admin/realms/{realm}/workflows/{id}.
 */
public class WorkflowResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public WorkflowResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    /**
     * Produces YAML or JSON, chosen from the Accept header; includeId is a boxed Boolean, so it is
     * null when the query parameter is absent.
     */
    @GET
    @Produces({"application/yaml", MediaType.APPLICATION_JSON})
    public WorkflowRepresentation toRepresentation(@QueryParam("includeId") Boolean includeId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @PUT
    @Consumes({"application/yaml", MediaType.APPLICATION_JSON})
    public void update(WorkflowRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @DELETE
    public void delete() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * The type path segment is converted to ResourceType by the runtime's parameter conversion,
     * while notBefore arrives as raw text and is null when absent.
     */
    @Path("/activate/{type}/{resourceId}")
    @POST
    public void activate(@PathParam("type") ResourceType type, @PathParam("resourceId") String resourceId,
            @QueryParam("notBefore") String notBefore) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    /**
     * Unlike activate, this takes no notBefore parameter and declares a JSON request body type.
     */
    @Path("/deactivate/{type}/{resourceId}")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void deactivate(@PathParam("type") ResourceType type, @PathParam("resourceId") String resourceId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
