package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.AuthenticationExecutionInfoRepresentation;
import org.keycloak.representations.idm.AuthenticationExecutionRepresentation;
import org.keycloak.representations.idm.AuthenticationFlowRepresentation;
import org.keycloak.representations.idm.AuthenticatorConfigInfoRepresentation;
import org.keycloak.representations.idm.AuthenticatorConfigRepresentation;
import org.keycloak.representations.idm.ConfigPropertyRepresentation;
import org.keycloak.representations.idm.RequiredActionConfigInfoRepresentation;
import org.keycloak.representations.idm.RequiredActionConfigRepresentation;
import org.keycloak.representations.idm.RequiredActionProviderRepresentation;

/**
 * Authentication flows, executions, authenticator configs and required actions, at /admin/realms/{realm}/authentication.
 */
public class AuthenticationManagementResource {

    private final KeycloakSession session;
    private final RealmModel realm;

    public AuthenticationManagementResource(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Path("/authenticator-providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getAuthenticatorProviders() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/client-authenticator-providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getClientAuthenticatorProviders() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/config")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createAuthenticatorConfig(AuthenticatorConfigRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/config-description/{providerId}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticatorConfigInfoRepresentation getAuthenticatorConfigDescription(@PathParam("providerId") String providerId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/config/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticatorConfigRepresentation getAuthenticatorConfig(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/config/{id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateAuthenticatorConfig(@PathParam("id") String id, AuthenticatorConfigRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/config/{id}")
    @DELETE
    public void removeAuthenticatorConfig(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/executions")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addExecution(AuthenticationExecutionRepresentation execution) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/executions/{executionId}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticationExecutionRepresentation getExecution(@PathParam("executionId") String executionId) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/executions/{executionId}")
    @DELETE
    public void removeExecution(@PathParam("executionId") String execution) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/executions/{executionId}/config")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response newExecutionConfig(@PathParam("executionId") String execution,
            AuthenticatorConfigRepresentation json) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/executions/{executionId}/config/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticatorConfigRepresentation getAuthenticatorConfig(@PathParam("executionId") String execution,
            @PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/executions/{executionId}/lower-priority")
    @POST
    public void lowerPriority(@PathParam("executionId") String execution) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/executions/{executionId}/raise-priority")
    @POST
    public void raisePriority(@PathParam("executionId") String execution) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<AuthenticationFlowRepresentation> getFlows() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createFlow(AuthenticationFlowRepresentation flow) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows/{flowAlias}/copy")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response copy(@PathParam("flowAlias") String flowAlias, Map<String, String> data) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows/{flowAlias}/executions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<AuthenticationExecutionInfoRepresentation> getExecutions(@PathParam("flowAlias") String flowAlias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows/{flowAlias}/executions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public void updateExecutions(@PathParam("flowAlias") String flowAlias,
            AuthenticationExecutionInfoRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows/{flowAlias}/executions/execution")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addExecutionToFlow(@PathParam("flowAlias") String flowAlias, Map<String, Object> data) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows/{flowAlias}/executions/flow")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addExecutionFlow(@PathParam("flowAlias") String flowAlias, Map<String, Object> data) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticationFlowRepresentation getFlow(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows/{id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public void updateFlow(@PathParam("id") String id, AuthenticationFlowRepresentation flow) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/flows/{id}")
    @DELETE
    public void deleteFlow(@PathParam("id") String id) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/form-action-providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getFormActionProviders() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/form-providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getFormProviders() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/per-client-config-description")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, List<ConfigPropertyRepresentation>> getPerClientConfigDescription() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/register-required-action")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void registerRequiredAction(Map<String, String> data) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RequiredActionProviderRepresentation> getRequiredActions() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RequiredActionProviderRepresentation getRequiredAction(@PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRequiredAction(@PathParam("alias") String alias, RequiredActionProviderRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}")
    @DELETE
    public void removeRequiredAction(@PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}/config")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RequiredActionConfigRepresentation getRequiredActionConfig(@PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}/config")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRequiredActionConfig(@PathParam("alias") String alias, RequiredActionConfigRepresentation rep) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}/config")
    @DELETE
    public void removeRequiredActionConfig(@PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}/config-description")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RequiredActionConfigInfoRepresentation getRequiredActionConfigDescription(@PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}/lower-priority")
    @POST
    public void lowerRequiredActionPriority(@PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/required-actions/{alias}/raise-priority")
    @POST
    public void raiseRequiredActionPriority(@PathParam("alias") String alias) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Path("/unregistered-required-actions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, String>> getUnregisteredRequiredActions() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
