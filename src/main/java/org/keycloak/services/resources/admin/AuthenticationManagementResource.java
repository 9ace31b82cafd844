/*
 * Admin REST operations on a realm's authentication setup: top-level flows and their nested
 * sub-flows, the executions inside them, authenticator configs attached to executions, and
 * required actions. Every endpoint first checks view or manage permission on the realm through the
 * evaluator, then works directly on RealmModel. Each change sends an admin event whose path is
 * prefixed with authentication/. Built-in flows cannot have executions added, removed, reordered,
 * configured or edited, and cannot be renamed or deleted. Executions are ordered by numeric
 * priority within their parent flow, and removing a flow or execution cascades through nested
 * sub-flows and configs.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.ClientAuthenticator;
import org.keycloak.authentication.ClientAuthenticatorFactory;
import org.keycloak.authentication.ConfigurableAuthenticatorFactory;
import org.keycloak.authentication.FormAction;
import org.keycloak.authentication.FormAuthenticator;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.representations.idm.AuthenticationExecutionExportRepresentation;
import org.keycloak.representations.idm.AuthenticationExecutionInfoRepresentation;
import org.keycloak.representations.idm.AuthenticationExecutionRepresentation;
import org.keycloak.representations.idm.AuthenticationFlowRepresentation;
import org.keycloak.representations.idm.AuthenticatorConfigInfoRepresentation;
import org.keycloak.representations.idm.AuthenticatorConfigRepresentation;
import org.keycloak.representations.idm.ConfigPropertyRepresentation;
import org.keycloak.representations.idm.RequiredActionConfigInfoRepresentation;
import org.keycloak.representations.idm.RequiredActionConfigRepresentation;
import org.keycloak.representations.idm.RequiredActionProviderRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Authentication flows, executions, authenticator configs and required actions, at /admin/realms/{realm}/authentication.
 */
public class AuthenticationManagementResource {

    /**
     * Flow provider ids. They decide which kind of provider an execution in the flow may name (see
     * providerFactory); only basic-flow and form-flow can be added as sub-flows.
     */
    private static final String BASIC_FLOW = "basic-flow";
    private static final String FORM_FLOW = "form-flow";
    private static final String CLIENT_FLOW = "client-flow";

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public AuthenticationManagementResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @Path("/authenticator-providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getAuthenticatorProviders() {
        auth.realm().requireViewRealm();
        return providers(Authenticator.class);
    }

    @Path("/client-authenticator-providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getClientAuthenticatorProviders() {
        auth.realm().requireViewRealm();
        return providers(ClientAuthenticator.class);
    }

    @Path("/config")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createAuthenticatorConfig(AuthenticatorConfigRepresentation rep) {
        auth.realm().requireManageRealm();
        // addConfig validates the alias and sends its own CREATE event, so no event is sent here.
        AuthenticatorConfigModel config = addConfig(rep);
        return created("config/" + config.getId());
    }

    @Path("/config-description/{providerId}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticatorConfigInfoRepresentation getAuthenticatorConfigDescription(@PathParam("providerId") String providerId) {
        auth.realm().requireViewRealm();
        // The provider id is looked up among authenticators, form actions, client authenticators
        // and form authenticators, in that order. A factory that is not configurable counts as
        // missing and gives 404.
        ConfigurableAuthenticatorFactory factory = configurableFactory(providerId);
        if (factory == null) {
            throw new NotFoundException("Could not find authenticator provider");
        }
        AuthenticatorConfigInfoRepresentation rep = new AuthenticatorConfigInfoRepresentation();
        rep.setProviderId(providerId);
        rep.setName(factory.getDisplayType());
        rep.setHelpText(factory.getHelpText());
        // A factory that returns null config properties gives an empty list.
        rep.setProperties(ComponentResource.toRepresentations(nonNull(factory.getConfigProperties())));
        return rep;
    }

    @Path("/config/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticatorConfigRepresentation getAuthenticatorConfig(@PathParam("id") String id) {
        auth.realm().requireViewRealm();
        return toRepresentation(config(id));
    }

    @Path("/config/{id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateAuthenticatorConfig(@PathParam("id") String id, AuthenticatorConfigRepresentation rep) {
        auth.realm().requireManageRealm();
        AuthenticatorConfigModel config = config(id);
        if (rep == null) {
            throw AdminResponses.badRequest("Authenticator config representation is missing");
        }
        // The alias is checked and changed only when it differs from the current one, so resending
        // the same alias does not conflict with itself. A null alias keeps the old one.
        if (rep.getAlias() != null && !rep.getAlias().equals(config.getAlias())) {
            if (realm.getAuthenticatorConfigByAlias(rep.getAlias()) != null) {
                throw AdminResponses.exists("Authenticator config with alias " + rep.getAlias() + " already exists");
            }
            config.setAlias(rep.getAlias());
        }
        // The whole config map is replaced, not merged: keys missing from the request are dropped,
        // and a null map empties the config.
        config.setConfig(rep.getConfig() == null ? new HashMap<>() : new HashMap<>(rep.getConfig()));
        realm.updateAuthenticatorConfig(config);
        event(OperationType.UPDATE, ResourceType.AUTHENTICATOR_CONFIG, "config/" + id, rep);
    }

    @Path("/config/{id}")
    @DELETE
    public void removeAuthenticatorConfig(@PathParam("id") String id) {
        auth.realm().requireManageRealm();
        AuthenticatorConfigModel config = config(id);
        // Before removal, every execution in any flow that points at this config is detached and
        // saved, so no execution keeps a dangling config id.
        realm.getAuthenticationFlowsStream().toList().forEach(flow -> realm.getAuthenticationExecutionsStream(flow.getId())
                .filter(e -> id.equals(e.getAuthenticatorConfig())).toList().forEach(e -> {
                    e.setAuthenticatorConfig(null);
                    realm.updateAuthenticatorExecution(e);
                }));
        realm.removeAuthenticatorConfig(config);
        event(OperationType.DELETE, ResourceType.AUTHENTICATOR_CONFIG, "config/" + id, null);
    }

    @Path("/executions")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addExecution(AuthenticationExecutionRepresentation execution) {
        auth.realm().requireManageRealm();
        // Checks run in this order: parent flow given and existing, parent not built in, then
        // either the referenced flow exists (for flow executions) or the authenticator fits the
        // parent's type, and finally any referenced config exists.
        if (execution == null || execution.getParentFlow() == null) {
            throw AdminResponses.badRequest("Parent flow is missing");
        }
        AuthenticationFlowModel parent = realm.getAuthenticationFlowById(execution.getParentFlow());
        if (parent == null) {
            throw AdminResponses.badRequest("Parent flow doesn't exist");
        }
        requireNotBuiltIn(parent, "It is illegal to add execution to a built in flow");
        if (execution.isAuthenticatorFlow()) {
            if (execution.getFlowId() == null || realm.getAuthenticationFlowById(execution.getFlowId()) == null) {
                throw AdminResponses.badRequest("Flow of the execution doesn't exist");
            }
        } else if (execution.getAuthenticator() == null || providerFactory(parent, execution.getAuthenticator()) == null) {
            throw AdminResponses.badRequest("No authentication provider found for id: " + execution.getAuthenticator());
        }
        if (execution.getAuthenticatorConfig() != null && realm.getAuthenticatorConfigById(execution.getAuthenticatorConfig()) == null) {
            throw AdminResponses.badRequest("Authenticator config doesn't exist");
        }
        AuthenticationExecutionModel model = new AuthenticationExecutionModel();
        model.setParentFlow(parent.getId());
        model.setAuthenticator(execution.getAuthenticator());
        model.setAuthenticatorConfig(execution.getAuthenticatorConfig());
        model.setAuthenticatorFlow(execution.isAuthenticatorFlow());
        model.setFlowId(execution.getFlowId());
        // A missing requirement means DISABLED. A given value must match an enum constant exactly,
        // so "required" in lower case is rejected with 400.
        model.setRequirement(execution.getRequirement() == null ? AuthenticationExecutionModel.Requirement.DISABLED
                : requirement(execution.getRequirement()));
        // An explicit priority is stored as given, even if another execution already has that
        // value; otherwise the new execution goes 10 past the current maximum.
        model.setPriority(execution.getPriority() == null ? nextPriority(parent) : execution.getPriority());
        // The execution id comes from the model returned by the realm, so model is reassigned
        // before the event path and Location are built.
        model = realm.addAuthenticatorExecution(model);
        event(OperationType.CREATE, ResourceType.AUTH_EXECUTION, "executions/" + model.getId(), execution);
        return created("executions/" + model.getId());
    }

    @Path("/executions/{executionId}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticationExecutionRepresentation getExecution(@PathParam("executionId") String executionId) {
        auth.realm().requireViewRealm();
        return toRepresentation(execution(executionId));
    }

    @Path("/executions/{executionId}")
    @DELETE
    public void removeExecution(@PathParam("executionId") String execution) {
        auth.realm().requireManageRealm();
        AuthenticationExecutionModel model = execution(execution);
        requireNotBuiltIn(realm.getAuthenticationFlowById(model.getParentFlow()),
                "It is illegal to remove execution from a built in flow");
        // Removing an execution also removes its authenticator config and any non-top-level
        // sub-flow it links, together with everything beneath that sub-flow.
        removeExecution(model);
        event(OperationType.DELETE, ResourceType.AUTH_EXECUTION, "executions/" + execution, null);
    }

    @Path("/executions/{executionId}/config")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response newExecutionConfig(@PathParam("executionId") String execution,
            AuthenticatorConfigRepresentation json) {
        auth.realm().requireManageRealm();
        AuthenticationExecutionModel model = execution(execution);
        requireNotBuiltIn(realm.getAuthenticationFlowById(model.getParentFlow()),
                "It is illegal to modify execution in a built in flow");
        // The new config is linked by id and replaces any link the execution had. addConfig has
        // already sent a CREATE event, and no UPDATE event is sent for the execution.
        AuthenticatorConfigModel config = addConfig(json);
        model.setAuthenticatorConfig(config.getId());
        realm.updateAuthenticatorExecution(model);
        return created("config/" + config.getId());
    }

    @Path("/executions/{executionId}/config/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticatorConfigRepresentation getAuthenticatorConfig(@PathParam("executionId") String execution,
            @PathParam("id") String id) {
        auth.realm().requireViewRealm();
        // The execution is looked up only so that an unknown id gives 404; the config is then
        // fetched by its own id.
        execution(execution);
        return toRepresentation(config(id));
    }

    @Path("/executions/{executionId}/lower-priority")
    @POST
    public void lowerPriority(@PathParam("executionId") String execution) {
        auth.realm().requireManageRealm();
        // 1 swaps the execution with the next one in its flow, moving it later; -1 swaps it with
        // the previous one.
        moveExecution(execution, 1);
    }

    @Path("/executions/{executionId}/raise-priority")
    @POST
    public void raisePriority(@PathParam("executionId") String execution) {
        auth.realm().requireManageRealm();
        moveExecution(execution, -1);
    }

    @Path("/flows")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<AuthenticationFlowRepresentation> getFlows() {
        auth.realm().requireViewRealm();
        // Only top-level flows are listed; sub-flows appear inside their parents' executions.
        // toList makes the realm reads happen here rather than while the stream is consumed.
        return realm.getAuthenticationFlowsStream().filter(AuthenticationFlowModel::isTopLevel).toList().stream()
                .map(flow -> toRepresentation(realm, flow)).toList().stream();
    }

    @Path("/flows")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createFlow(AuthenticationFlowRepresentation flow) {
        auth.realm().requireManageRealm();
        // A null or blank alias is rejected. A null provider id defaults to basic-flow, and a new
        // flow is never built in, whatever the request says.
        if (flow == null || flow.getAlias() == null || flow.getAlias().isBlank()) {
            throw AdminResponses.badRequest("Failed to create flow with empty alias name");
        }
        // Uniqueness is checked with getFlowByAlias, the same lookup every create, rename and copy
        // in this resource uses.
        if (realm.getFlowByAlias(flow.getAlias()) != null) {
            throw AdminResponses.exists("Flow " + flow.getAlias() + " already exists");
        }
        AuthenticationFlowModel model = new AuthenticationFlowModel();
        model.setAlias(flow.getAlias());
        model.setDescription(flow.getDescription());
        model.setProviderId(flow.getProviderId() == null ? BASIC_FLOW : flow.getProviderId());
        model.setTopLevel(flow.isTopLevel());
        model.setBuiltIn(false);
        model = realm.addAuthenticationFlow(model);
        event(OperationType.CREATE, ResourceType.AUTH_FLOW, "flows/" + model.getId(), flow);
        return created("flows/" + model.getId());
    }

    @Path("/flows/{flowAlias}/copy")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response copy(@PathParam("flowAlias") String flowAlias, Map<String, String> data) {
        auth.realm().requireManageRealm();
        // data may be null. This null check returns 400 before data.getOrDefault is reached
        // further down.
        String newName = data == null ? null : data.get("newName");
        if (newName == null || newName.isBlank()) {
            throw AdminResponses.badRequest("New flow alias name is missing");
        }
        // The source flow must exist (404) before the new name is checked for a clash (409).
        AuthenticationFlowModel flow = flowByAlias(flowAlias);
        if (realm.getFlowByAlias(newName) != null) {
            throw AdminResponses.exists("New flow alias name already exists");
        }
        // The new alias also serves as the prefix for copied sub-flows and configs. The
        // description defaults to the source's.
        AuthenticationFlowModel copy = copyFlow(flow, newName, newName, data.getOrDefault("description", flow.getDescription()));
        event(OperationType.CREATE, ResourceType.AUTH_FLOW, "flows/" + copy.getId(), data);
        return created("flows/" + copy.getId());
    }

    @Path("/flows/{flowAlias}/executions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<AuthenticationExecutionInfoRepresentation> getExecutions(@PathParam("flowAlias") String flowAlias) {
        auth.realm().requireViewRealm();
        AuthenticationFlowModel flow = flowByAlias(flowAlias);
        List<AuthenticationExecutionInfoRepresentation> result = new ArrayList<>();
        // The result is flattened depth-first: each sub-flow row is followed by its own executions
        // at level + 1.
        addExecutionInfos(flow, 0, result);
        return result;
    }

    @Path("/flows/{flowAlias}/executions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public void updateExecutions(@PathParam("flowAlias") String flowAlias,
            AuthenticationExecutionInfoRepresentation rep) {
        auth.realm().requireManageRealm();
        AuthenticationFlowModel flow = flowByAlias(flowAlias);
        // The execution is named by rep.id; it must exist, and its own parent flow must not be
        // built in.
        if (rep == null || rep.getId() == null) {
            throw AdminResponses.badRequest("Execution id is missing");
        }
        AuthenticationExecutionModel model = execution(rep.getId());
        requireNotBuiltIn(realm.getAuthenticationFlowById(model.getParentFlow()),
                "It is illegal to modify execution in a built in flow");
        // The execution may sit directly in the named flow or in any of its nested sub-flows; an
        // execution from anywhere else gives 404.
        if (!isInFlow(flow, model)) {
            throw new NotFoundException("Execution is not in the flow");
        }
        // A null requirement keeps the current one, and a priority of 0 is taken as not given.
        if (rep.getRequirement() != null) {
            model.setRequirement(requirement(rep.getRequirement()));
        }
        if (rep.getPriority() != 0 && rep.getPriority() != model.getPriority()) {
            model.setPriority(rep.getPriority());
        }
        realm.updateAuthenticatorExecution(model);
        // For a sub-flow execution, the row's displayName and description edit the sub-flow
        // itself. A new display name renames the sub-flow's alias and is refused with 409 if
        // another flow already has it.
        if (model.isAuthenticatorFlow() && model.getFlowId() != null) {
            AuthenticationFlowModel subFlow = realm.getAuthenticationFlowById(model.getFlowId());
            if (subFlow != null) {
                if (rep.getDisplayName() != null && !rep.getDisplayName().equals(subFlow.getAlias())) {
                    if (realm.getFlowByAlias(rep.getDisplayName()) != null) {
                        throw AdminResponses.exists("Flow " + rep.getDisplayName() + " already exists");
                    }
                    subFlow.setAlias(rep.getDisplayName());
                }
                if (rep.getDescription() != null) {
                    subFlow.setDescription(rep.getDescription());
                }
                realm.updateAuthenticationFlow(subFlow);
            }
        }
        // A single event covers the whole edit, with its path at the flow's executions rather than
        // the single execution.
        event(OperationType.UPDATE, ResourceType.AUTH_EXECUTION, "flows/" + flowAlias + "/executions", rep);
    }

    @Path("/flows/{flowAlias}/executions/execution")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addExecutionToFlow(@PathParam("flowAlias") String flowAlias, Map<String, Object> data) {
        auth.realm().requireManageRealm();
        // An unknown parent alias gives 404, whereas addExecution answers an unknown parent id
        // with 400.
        AuthenticationFlowModel parent = parentFlowByAlias(flowAlias);
        requireNotBuiltIn(parent, "It is illegal to add execution to a built in flow");
        // A null data map ends up here as a missing provider and a 400, so priority() below always
        // gets a non-null map.
        String provider = data == null || data.get("provider") == null ? null : data.get("provider").toString();
        if (provider == null || providerFactory(parent, provider) == null) {
            throw AdminResponses.badRequest("No authentication provider found for id: " + provider);
        }
        AuthenticationExecutionModel execution = new AuthenticationExecutionModel();
        execution.setParentFlow(parent.getId());
        execution.setAuthenticator(provider);
        execution.setAuthenticatorFlow(false);
        execution.setRequirement(AuthenticationExecutionModel.Requirement.DISABLED);
        // A "priority" entry may be a number or numeric text, e.g. 25 or "25"; anything else is
        // 400, and an absent entry means 10 past the current maximum.
        execution.setPriority(priority(data, parent));
        execution = realm.addAuthenticatorExecution(execution);
        event(OperationType.CREATE, ResourceType.AUTH_EXECUTION, "executions/" + execution.getId(), data);
        return created("executions/" + execution.getId());
    }

    @Path("/flows/{flowAlias}/executions/flow")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addExecutionFlow(@PathParam("flowAlias") String flowAlias, Map<String, Object> data) {
        auth.realm().requireManageRealm();
        AuthenticationFlowModel parent = parentFlowByAlias(flowAlias);
        requireNotBuiltIn(parent, "It is illegal to add sub-flow to a built in flow");
        // A null data map ends up here as a missing alias and a 400, so data is non-null from this
        // point on.
        String alias = data == null || data.get("alias") == null ? null : data.get("alias").toString();
        if (alias == null || alias.isBlank()) {
            throw AdminResponses.badRequest("Failed to create flow with empty alias name");
        }
        if (realm.getFlowByAlias(alias) != null) {
            throw AdminResponses.exists("New flow alias name already exists");
        }
        // Only basic-flow and form-flow sub-flows can be created, so client-flow is refused. A
        // form flow needs an existing FormAuthenticator provider, which becomes the authenticator
        // of the linking execution.
        String type = data.get("type") == null ? BASIC_FLOW : data.get("type").toString();
        if (!BASIC_FLOW.equals(type) && !FORM_FLOW.equals(type)) {
            throw AdminResponses.badRequest("Unknown flow type " + type);
        }
        String provider = data.get("provider") == null ? null : data.get("provider").toString();
        if (FORM_FLOW.equals(type) && (provider == null
                || session.getKeycloakSessionFactory().getProviderFactory(FormAuthenticator.class, provider) == null)) {
            throw AdminResponses.badRequest("No form provider found for id: " + provider);
        }
        AuthenticationFlowModel subFlow = new AuthenticationFlowModel();
        subFlow.setAlias(alias);
        subFlow.setDescription(data.get("description") == null ? null : data.get("description").toString());
        subFlow.setProviderId(type);
        subFlow.setTopLevel(false);
        subFlow.setBuiltIn(false);
        // The sub-flow is saved first because the execution that links it into the parent needs
        // its id. The sub-flow is not top level, and the linking execution starts DISABLED.
        subFlow = realm.addAuthenticationFlow(subFlow);
        AuthenticationExecutionModel execution = new AuthenticationExecutionModel();
        execution.setParentFlow(parent.getId());
        execution.setAuthenticator(FORM_FLOW.equals(type) ? provider : null);
        execution.setAuthenticatorFlow(true);
        execution.setFlowId(subFlow.getId());
        execution.setRequirement(AuthenticationExecutionModel.Requirement.DISABLED);
        execution.setPriority(priority(data, parent));
        realm.addAuthenticatorExecution(execution);
        // The event and the Location point at the new sub-flow, not at the linking execution.
        event(OperationType.CREATE, ResourceType.AUTH_EXECUTION_FLOW, "flows/" + subFlow.getId(), data);
        return created("flows/" + subFlow.getId());
    }

    @Path("/flows/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public AuthenticationFlowRepresentation getFlow(@PathParam("id") String id) {
        auth.realm().requireViewRealm();
        return toRepresentation(realm, flow(id));
    }

    @Path("/flows/{id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public void updateFlow(@PathParam("id") String id, AuthenticationFlowRepresentation flow) {
        auth.realm().requireManageRealm();
        AuthenticationFlowModel model = flow(id);
        // The flow must exist (404) before the body is validated (400).
        if (flow == null || flow.getAlias() == null || flow.getAlias().isBlank()) {
            throw AdminResponses.badRequest("Failed to update flow with empty alias name");
        }
        // A built-in flow may change its description but not its alias. The description is always
        // overwritten, so a null clears it.
        if (!flow.getAlias().equals(model.getAlias())) {
            requireNotBuiltIn(model, "It is illegal to rename a built in flow");
            if (realm.getFlowByAlias(flow.getAlias()) != null) {
                throw AdminResponses.exists("Flow " + flow.getAlias() + " already exists");
            }
            model.setAlias(flow.getAlias());
        }
        model.setDescription(flow.getDescription());
        realm.updateAuthenticationFlow(model);
        event(OperationType.UPDATE, ResourceType.AUTH_FLOW, "flows/" + id, flow);
    }

    @Path("/flows/{id}")
    @DELETE
    public void deleteFlow(@PathParam("id") String id) {
        auth.realm().requireManageRealm();
        AuthenticationFlowModel flow = flow(id);
        requireNotBuiltIn(flow, "Can't delete built in flow");
        // A flow that is still one of the realm's seven flow bindings, or is named in any client's
        // binding overrides, cannot be deleted.
        if (isBound(flow)) {
            throw AdminResponses.badRequest("Cannot delete flow " + flow.getAlias() + ": it is bound to the realm or a client");
        }
        // Deletion cascades: every execution of the flow goes, together with its config and any
        // non-top-level sub-flow, recursively.
        removeFlow(flow);
        event(OperationType.DELETE, ResourceType.AUTH_FLOW, "flows/" + id, null);
    }

    @Path("/form-action-providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getFormActionProviders() {
        auth.realm().requireViewRealm();
        return providers(FormAction.class);
    }

    @Path("/form-providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, Object>> getFormProviders() {
        auth.realm().requireViewRealm();
        return providers(FormAuthenticator.class);
    }

    @Path("/per-client-config-description")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, List<ConfigPropertyRepresentation>> getPerClientConfigDescription() {
        auth.realm().requireViewRealm();
        // TreeMap sorts the reply by client authenticator id. Each ClientAuthenticator factory is
        // cast to ClientAuthenticatorFactory to read its per-client properties, and null
        // properties become an empty list.
        Map<String, List<ConfigPropertyRepresentation>> result = new TreeMap<>();
        session.getKeycloakSessionFactory().getProviderFactoriesStream(ClientAuthenticator.class).forEach(factory ->
                result.put(factory.getId(), ComponentResource.toRepresentations(
                        nonNull(((ClientAuthenticatorFactory) factory).getConfigPropertiesPerClient()))));
        return result;
    }

    @Path("/register-required-action")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void registerRequiredAction(Map<String, String> data) {
        auth.realm().requireManageRealm();
        String providerId = data == null ? null : data.get("providerId");
        if (providerId == null || providerId.isBlank()) {
            throw AdminResponses.badRequest("providerId is missing");
        }
        // The factory must exist. The registered action's alias is always set to the provider id.
        RequiredActionFactory factory = (RequiredActionFactory) session.getKeycloakSessionFactory()
                .getProviderFactory(RequiredActionProvider.class, providerId);
        if (factory == null) {
            throw AdminResponses.badRequest("Required action provider " + providerId + " does not exist");
        }
        // Registration is refused when any registered action already has this value as its alias
        // or as its provider id.
        if (realm.getRequiredActionProviderByAlias(providerId) != null
                || realm.getRequiredActionProvidersStream().anyMatch(a -> providerId.equals(a.getProviderId()))) {
            throw AdminResponses.exists("Required action " + providerId + " is already registered");
        }
        RequiredActionProviderModel model = new RequiredActionProviderModel();
        model.setAlias(providerId);
        model.setProviderId(providerId);
        // The name defaults to the factory's display text. The action starts enabled, not a
        // default action, and 10 past the highest priority, e.g. priorities 10, 20 and 50 give 60.
        model.setName(data.get("name") == null ? factory.getDisplayText() : data.get("name"));
        model.setEnabled(true);
        model.setDefaultAction(false);
        model.setPriority(realm.getRequiredActionProvidersStream().mapToInt(RequiredActionProviderModel::getPriority)
                .max().orElse(0) + 10);
        realm.addRequiredActionProvider(model);
        event(OperationType.CREATE, ResourceType.REQUIRED_ACTION, "required-actions/" + providerId, data);
    }

    @Path("/required-actions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RequiredActionProviderRepresentation> getRequiredActions() {
        auth.realm().requireViewRealm();
        return realm.getRequiredActionProvidersStream().map(AuthenticationManagementResource::toRepresentation)
                .toList().stream();
    }

    @Path("/required-actions/{alias}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RequiredActionProviderRepresentation getRequiredAction(@PathParam("alias") String alias) {
        auth.realm().requireViewRealm();
        return toRepresentation(requiredAction(alias));
    }

    @Path("/required-actions/{alias}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRequiredAction(@PathParam("alias") String alias, RequiredActionProviderRepresentation rep) {
        auth.realm().requireManageRealm();
        RequiredActionProviderModel model = requiredAction(alias);
        if (rep == null) {
            throw AdminResponses.badRequest("Required action representation is missing");
        }
        if (rep.getName() != null) {
            model.setName(rep.getName());
        }
        // enabled is always taken from the request, and defaultAction can be true only for an
        // enabled action. A priority of 0, a null name or a null config leaves that value
        // unchanged.
        model.setEnabled(rep.isEnabled());
        model.setDefaultAction(rep.isEnabled() && rep.isDefaultAction());
        if (rep.getPriority() != 0) {
            model.setPriority(rep.getPriority());
        }
        if (rep.getConfig() != null) {
            model.setConfig(new HashMap<>(rep.getConfig()));
        }
        realm.updateRequiredActionProvider(model);
        event(OperationType.UPDATE, ResourceType.REQUIRED_ACTION, "required-actions/" + alias, rep);
    }

    @Path("/required-actions/{alias}")
    @DELETE
    public void removeRequiredAction(@PathParam("alias") String alias) {
        auth.realm().requireManageRealm();
        // requiredAction throws 404 for an unknown alias before anything is removed.
        realm.removeRequiredActionProvider(requiredAction(alias));
        event(OperationType.DELETE, ResourceType.REQUIRED_ACTION, "required-actions/" + alias, null);
    }

    @Path("/required-actions/{alias}/config")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RequiredActionConfigRepresentation getRequiredActionConfig(@PathParam("alias") String alias) {
        auth.realm().requireViewRealm();
        RequiredActionConfigRepresentation rep = new RequiredActionConfigRepresentation();
        // The reply holds a copy of the action's config map.
        rep.setConfig(new HashMap<>(requiredAction(alias).getConfig()));
        return rep;
    }

    @Path("/required-actions/{alias}/config")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateRequiredActionConfig(@PathParam("alias") String alias, RequiredActionConfigRepresentation rep) {
        auth.realm().requireManageRealm();
        RequiredActionProviderModel model = requiredAction(alias);
        // Replaces the entire config; a missing body or a missing map clears it, as the DELETE
        // below does.
        model.setConfig(rep == null || rep.getConfig() == null ? new HashMap<>() : new HashMap<>(rep.getConfig()));
        realm.updateRequiredActionProvider(model);
        event(OperationType.UPDATE, ResourceType.REQUIRED_ACTION, "required-actions/" + alias + "/config", rep);
    }

    @Path("/required-actions/{alias}/config")
    @DELETE
    public void removeRequiredActionConfig(@PathParam("alias") String alias) {
        auth.realm().requireManageRealm();
        RequiredActionProviderModel model = requiredAction(alias);
        // Empties the config but keeps the action registered.
        model.setConfig(new HashMap<>());
        realm.updateRequiredActionProvider(model);
        event(OperationType.DELETE, ResourceType.REQUIRED_ACTION, "required-actions/" + alias + "/config", null);
    }

    @Path("/required-actions/{alias}/config-description")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RequiredActionConfigInfoRepresentation getRequiredActionConfigDescription(@PathParam("alias") String alias) {
        auth.realm().requireViewRealm();
        RequiredActionProviderModel model = requiredAction(alias);
        // Metadata comes from the factory for the action's provider id, not its alias. An action
        // whose provider is no longer present reports no properties.
        ProviderFactory<RequiredActionProvider> factory = session.getKeycloakSessionFactory()
                .getProviderFactory(RequiredActionProvider.class, model.getProviderId());
        RequiredActionConfigInfoRepresentation rep = new RequiredActionConfigInfoRepresentation();
        rep.setProperties(factory == null ? List.of() : ComponentResource.toRepresentations(nonNull(factory.getConfigMetadata())));
        return rep;
    }

    @Path("/required-actions/{alias}/lower-priority")
    @POST
    public void lowerRequiredActionPriority(@PathParam("alias") String alias) {
        auth.realm().requireManageRealm();
        // Swaps the action with the next one in the realm's list; lowering the last one does
        // nothing.
        moveRequiredAction(alias, 1);
    }

    @Path("/required-actions/{alias}/raise-priority")
    @POST
    public void raiseRequiredActionPriority(@PathParam("alias") String alias) {
        auth.realm().requireManageRealm();
        moveRequiredAction(alias, -1);
    }

    @Path("/unregistered-required-actions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<Map<String, String>> getUnregisteredRequiredActions() {
        auth.realm().requireViewRealm();
        // Comparison is by provider id, so a provider registered under a different alias still
        // counts as registered.
        Set<String> registered = realm.getRequiredActionProvidersStream().map(RequiredActionProviderModel::getProviderId)
                .collect(Collectors.toSet());
        return session.getKeycloakSessionFactory().getProviderFactoriesStream(RequiredActionProvider.class)
                .filter(f -> !registered.contains(f.getId())).map(f -> {
                    Map<String, String> action = new HashMap<>();
                    action.put("providerId", f.getId());
                    action.put("name", ((RequiredActionFactory) f).getDisplayText());
                    return action;
                }).toList().stream();
    }

    /**
     * Each factory of the type is read as a ConfigurableAuthenticatorFactory for its display name
     * and help text. The list is built here rather than lazily.
     */
    private Stream<Map<String, Object>> providers(Class<? extends Provider> type) {
        return session.getKeycloakSessionFactory().getProviderFactoriesStream(type).map(factory -> {
            ConfigurableAuthenticatorFactory configurable = (ConfigurableAuthenticatorFactory) factory;
            Map<String, Object> data = new HashMap<>();
            data.put("id", factory.getId());
            data.put("displayName", configurable.getDisplayType());
            data.put("description", configurable.getHelpText());
            return data;
        }).toList().stream();
    }

    private ConfigurableAuthenticatorFactory configurableFactory(String providerId) {
        // The first configurable match wins, so an id present under several kinds resolves to the
        // earliest kind in this list.
        for (Class<? extends Provider> type : List.of(Authenticator.class, FormAction.class, ClientAuthenticator.class,
                FormAuthenticator.class)) {
            ProviderFactory<?> factory = session.getKeycloakSessionFactory().getProviderFactory(type, providerId);
            if (factory instanceof ConfigurableAuthenticatorFactory) {
                return (ConfigurableAuthenticatorFactory) factory;
            }
        }
        return null;
    }

    /**
     * The factory of the provider an execution of the flow may run: form actions in a form flow, client
     * authenticators in a client flow, authenticators otherwise.
     */
    private ProviderFactory<?> providerFactory(AuthenticationFlowModel parent, String providerId) {
        // A form-flow parent looks up FormAction, a client-flow parent looks up
        // ClientAuthenticator, and basic-flow or any other id looks up Authenticator.
        Class<? extends Provider> type = FORM_FLOW.equals(parent.getProviderId()) ? FormAction.class
                : CLIENT_FLOW.equals(parent.getProviderId()) ? ClientAuthenticator.class : Authenticator.class;
        return session.getKeycloakSessionFactory().getProviderFactory(type, providerId);
    }

    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? List.of() : list;
    }

    /**
     * The location is {base}admin/realms/{realm}/authentication/{path}, e.g.
     * .../authentication/flows/abc for a new flow with id abc.
     */
    private Response created(String path) {
        URI location = UriBuilder.fromUri(OIDCHttpRequest.getBaseUri()).path("admin/realms").path(realm.getName())
                .path("authentication").path(path).build();
        return Response.created(location).build();
    }

    private void event(OperationType operation, ResourceType type, String path, Object representation) {
        // Event paths are relative to the realm, so every event of this resource gets the
        // authentication/ prefix here.
        AdminEventBuilder.send(session, realm, auth, operation, type, "authentication/" + path, representation);
    }

    private static void requireNotBuiltIn(AuthenticationFlowModel flow, String message) {
        // A null flow passes, so callers can hand in a parent lookup that found nothing.
        if (flow != null && flow.isBuiltIn()) {
            throw AdminResponses.badRequest(message);
        }
    }

    private static AuthenticationExecutionModel.Requirement requirement(String value) {
        try {
            return AuthenticationExecutionModel.Requirement.valueOf(value);
        } catch (IllegalArgumentException e) {
            throw AdminResponses.badRequest("Invalid requirement " + value);
        }
    }

    private int nextPriority(AuthenticationFlowModel flow) {
        // Returns 10 past the highest priority in the flow: executions at 10, 20 and 35 give 45,
        // and an empty flow gives 10.
        return realm.getAuthenticationExecutionsStream(flow.getId()).mapToInt(AuthenticationExecutionModel::getPriority)
                .max().orElse(0) + 10;
    }

    private int priority(Map<String, Object> data, AuthenticationFlowModel parent) {
        // Only whole numbers are accepted: "12.5" or "high" give 400.
        Object priority = data.get("priority");
        if (priority == null) {
            return nextPriority(parent);
        }
        try {
            return Integer.parseInt(priority.toString());
        } catch (NumberFormatException e) {
            throw AdminResponses.badRequest("Invalid priority " + priority);
        }
    }

    private AuthenticationFlowModel flow(String id) {
        AuthenticationFlowModel flow = realm.getAuthenticationFlowById(id);
        if (flow == null) {
            throw new NotFoundException("Could not find flow with id");
        }
        return flow;
    }

    private AuthenticationFlowModel flowByAlias(String alias) {
        AuthenticationFlowModel flow = realm.getFlowByAlias(alias);
        if (flow == null) {
            throw new NotFoundException("Flow not found");
        }
        return flow;
    }

    private AuthenticationFlowModel parentFlowByAlias(String alias) {
        AuthenticationFlowModel flow = realm.getFlowByAlias(alias);
        if (flow == null) {
            throw new NotFoundException("Parent flow doesn't exist");
        }
        return flow;
    }

    private AuthenticationExecutionModel execution(String id) {
        AuthenticationExecutionModel execution = realm.getAuthenticationExecutionById(id);
        if (execution == null) {
            throw new NotFoundException("Illegal execution");
        }
        return execution;
    }

    private AuthenticatorConfigModel config(String id) {
        AuthenticatorConfigModel config = realm.getAuthenticatorConfigById(id);
        if (config == null) {
            throw new NotFoundException("Could not find authenticator config");
        }
        return config;
    }

    /**
     * The alias must be non-blank and unused by any config of the realm. The CREATE event is sent
     * here, so both callers get it.
     */
    private AuthenticatorConfigModel addConfig(AuthenticatorConfigRepresentation rep) {
        if (rep == null || rep.getAlias() == null || rep.getAlias().isBlank()) {
            throw AdminResponses.badRequest("Failed to create authenticator config with empty alias name");
        }
        if (realm.getAuthenticatorConfigByAlias(rep.getAlias()) != null) {
            throw AdminResponses.exists("Authenticator config with alias " + rep.getAlias() + " already exists");
        }
        AuthenticatorConfigModel config = new AuthenticatorConfigModel();
        config.setAlias(rep.getAlias());
        config.setConfig(rep.getConfig() == null ? new HashMap<>() : new HashMap<>(rep.getConfig()));
        config = realm.addAuthenticatorConfig(config);
        event(OperationType.CREATE, ResourceType.AUTHENTICATOR_CONFIG, "config/" + config.getId(), rep);
        return config;
    }

    private RequiredActionProviderModel requiredAction(String alias) {
        RequiredActionProviderModel action = realm.getRequiredActionProviderByAlias(alias);
        if (action == null) {
            throw new NotFoundException("Failed to find required action");
        }
        return action;
    }

    /**
     * Swaps the execution with its neighbour in its parent flow (the next one for 1, the previous one for -1).
     */
    private void moveExecution(String id, int direction) {
        AuthenticationExecutionModel execution = execution(id);
        AuthenticationFlowModel parent = realm.getAuthenticationFlowById(execution.getParentFlow());
        requireNotBuiltIn(parent, "It is illegal to modify execution in a built in flow");
        List<AuthenticationExecutionModel> executions = new ArrayList<>(
                realm.getAuthenticationExecutionsStream(parent.getId()).toList());
        // The list keeps the realm's stream order, and the execution is found in it by id.
        int index = indexOf(executions, e -> e.getId().equals(id));
        int other = index + direction;
        // Moving the first execution up or the last one down does nothing and sends no event.
        if (other < 0 || other >= executions.size()) {
            return;
        }
        Collections.swap(executions, index, other);
        // After the swap, the whole flow is renumbered 10, 20, 30 ..., and only executions whose
        // priority changed are saved. For example, A 10, B 20, C 25 with B lowered becomes A 10, C
        // 20, B 30.
        for (int i = 0; i < executions.size(); i++) {
            AuthenticationExecutionModel e = executions.get(i);
            int priority = (i + 1) * 10;
            if (e.getPriority() != priority) {
                e.setPriority(priority);
                realm.updateAuthenticatorExecution(e);
            }
        }
        event(OperationType.UPDATE, ResourceType.AUTH_EXECUTION, "executions/" + id, null);
    }

    private void moveRequiredAction(String alias, int direction) {
        // Throws 404 for an unknown alias before the list is searched.
        requiredAction(alias);
        List<RequiredActionProviderModel> actions = new ArrayList<>(realm.getRequiredActionProvidersStream().toList());
        int index = indexOf(actions, a -> a.getAlias().equals(alias));
        int other = index + direction;
        if (other < 0 || other >= actions.size()) {
            return;
        }
        RequiredActionProviderModel action = actions.get(index);
        RequiredActionProviderModel neighbour = actions.get(other);
        int priority = action.getPriority();
        // The two priorities are swapped. When they are equal, the neighbour takes the shared
        // value plus the direction, e.g. both at 20 with direction 1 leave the action at 20 and
        // put the neighbour at 21.
        if (priority == neighbour.getPriority()) {
            priority += direction;
        }
        action.setPriority(neighbour.getPriority());
        neighbour.setPriority(priority);
        realm.updateRequiredActionProvider(action);
        realm.updateRequiredActionProvider(neighbour);
        event(OperationType.UPDATE, ResourceType.REQUIRED_ACTION, "required-actions/" + alias, null);
    }

    /**
     * Returns the first matching index, or -1 when nothing matches.
     */
    private static <T> int indexOf(List<T> list, Predicate<T> predicate) {
        for (int i = 0; i < list.size(); i++) {
            if (predicate.test(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private void removeExecution(AuthenticationExecutionModel execution) {
        // A top-level flow linked as a sub-flow is only unlinked, never deleted; a nested one is
        // deleted with its whole subtree.
        if (execution.isAuthenticatorFlow() && execution.getFlowId() != null) {
            AuthenticationFlowModel subFlow = realm.getAuthenticationFlowById(execution.getFlowId());
            if (subFlow != null && !subFlow.isTopLevel()) {
                removeFlow(subFlow);
            }
        }
        // The execution's config is deleted along with it.
        if (execution.getAuthenticatorConfig() != null) {
            AuthenticatorConfigModel config = realm.getAuthenticatorConfigById(execution.getAuthenticatorConfig());
            if (config != null) {
                realm.removeAuthenticatorConfig(config);
            }
        }
        realm.removeAuthenticatorExecution(execution);
    }

    private void removeFlow(AuthenticationFlowModel flow) {
        // Children are removed first, then the flow. toList snapshots the executions so that
        // removing them does not disturb the iteration.
        realm.getAuthenticationExecutionsStream(flow.getId()).toList().forEach(this::removeExecution);
        realm.removeAuthenticationFlow(flow);
    }

    private boolean isBound(AuthenticationFlowModel flow) {
        String id = flow.getId();
        // The seven realm-level bindings are browser, registration, direct grant, reset
        // credentials, client authentication, docker and first broker login; unset ones are null
        // and skipped.
        for (AuthenticationFlowModel bound : new AuthenticationFlowModel[] {realm.getBrowserFlow(), realm.getRegistrationFlow(),
                realm.getDirectGrantFlow(), realm.getResetCredentialsFlow(), realm.getClientAuthenticationFlow(),
                realm.getDockerAuthenticationFlow(), realm.getFirstBrokerLoginFlow()}) {
            if (bound != null && bound.getId().equals(id)) {
                return true;
            }
        }
        // Clients bind flows by id in their override maps, whatever the binding key.
        return realm.getClientsStream().anyMatch(c -> c.getAuthenticationFlowBindingOverrides().containsValue(id));
    }

    /**
     * Copies the flow with its executions, sub-flows and authenticator configs; copied sub-flows and configs are
     * named after the new flow.
     */
    private AuthenticationFlowModel copyFlow(AuthenticationFlowModel flow, String alias, String newName, String description) {
        AuthenticationFlowModel copy = new AuthenticationFlowModel();
        copy.setAlias(alias);
        copy.setDescription(description);
        copy.setProviderId(flow.getProviderId());
        copy.setTopLevel(flow.isTopLevel());
        copy.setBuiltIn(false);
        // The copy is saved first so its executions can point at its id. It is never built in and
        // keeps the source's top-level flag.
        copy = realm.addAuthenticationFlow(copy);
        // Executions are copied in the source's stream order, keeping their authenticators,
        // requirements and priorities.
        for (AuthenticationExecutionModel execution : realm.getAuthenticationExecutionsStream(flow.getId()).toList()) {
            AuthenticationExecutionModel executionCopy = new AuthenticationExecutionModel();
            executionCopy.setParentFlow(copy.getId());
            executionCopy.setAuthenticator(execution.getAuthenticator());
            executionCopy.setAuthenticatorFlow(execution.isAuthenticatorFlow());
            executionCopy.setRequirement(execution.getRequirement());
            executionCopy.setPriority(execution.getPriority());
            if (execution.isAuthenticatorFlow() && execution.getFlowId() != null) {
                AuthenticationFlowModel subFlow = realm.getAuthenticationFlowById(execution.getFlowId());
                if (subFlow != null) {
                    // At every depth, sub-flow aliases get the top-level new name as a prefix.
                    // Copying browser as "my browser" turns sub-flow "forms" into "my browser
                    // forms", and a flow nested in forms, say "otp", into "my browser otp".
                    String subAlias = newName + " " + subFlow.getAlias();
                    if (realm.getFlowByAlias(subAlias) != null) {
                        throw AdminResponses.exists("Flow " + subAlias + " already exists");
                    }
                    executionCopy.setFlowId(copyFlow(subFlow, subAlias, newName, subFlow.getDescription()).getId());
                }
            }
            if (execution.getAuthenticatorConfig() != null) {
                AuthenticatorConfigModel config = realm.getAuthenticatorConfigById(execution.getAuthenticatorConfig());
                if (config != null) {
                    AuthenticatorConfigModel configCopy = new AuthenticatorConfigModel();
                    // Configs are named the same way, e.g. "my browser otp-config", and each gets
                    // a fresh copy of the source's key-value map.
                    configCopy.setAlias(newName + " " + config.getAlias());
                    configCopy.setConfig(new HashMap<>(config.getConfig()));
                    executionCopy.setAuthenticatorConfig(realm.addAuthenticatorConfig(configCopy).getId());
                }
            }
            realm.addAuthenticatorExecution(executionCopy);
        }
        return copy;
    }

    private boolean isInFlow(AuthenticationFlowModel flow, AuthenticationExecutionModel execution) {
        // True for a direct child, or when recursion into any sub-flow of the flow finds the
        // execution.
        if (flow.getId().equals(execution.getParentFlow())) {
            return true;
        }
        return realm.getAuthenticationExecutionsStream(flow.getId()).toList().stream()
                .filter(e -> e.isAuthenticatorFlow() && e.getFlowId() != null)
                .map(e -> realm.getAuthenticationFlowById(e.getFlowId()))
                .anyMatch(sub -> sub != null && isInFlow(sub, execution));
    }

    private void addExecutionInfos(AuthenticationFlowModel flow, int level, List<AuthenticationExecutionInfoRepresentation> result) {
        // index counts the position within this flow only and restarts at 0 in each sub-flow;
        // level is the nesting depth, starting at 0.
        int index = 0;
        for (AuthenticationExecutionModel execution : realm.getAuthenticationExecutionsStream(flow.getId()).toList()) {
            AuthenticationExecutionInfoRepresentation rep = new AuthenticationExecutionInfoRepresentation();
            rep.setId(execution.getId());
            rep.setLevel(level);
            rep.setIndex(index++);
            rep.setPriority(execution.getPriority());
            // A null requirement shows as null.
            rep.setRequirement(execution.getRequirement() == null ? null : execution.getRequirement().name());
            rep.setProviderId(execution.getAuthenticator());
            rep.setAuthenticationConfig(execution.getAuthenticatorConfig());
            if (execution.getAuthenticatorConfig() != null) {
                AuthenticatorConfigModel config = realm.getAuthenticatorConfigById(execution.getAuthenticatorConfig());
                if (config != null) {
                    rep.setAlias(config.getAlias());
                }
            }
            if (execution.isAuthenticatorFlow()) {
                // Sub-flow rows offer all four requirements and are never configurable. The row is
                // added before recursing so its children follow it, and continue skips the add at
                // the end; a dangling flow id falls through and is added without a name.
                AuthenticationFlowModel subFlow = realm.getAuthenticationFlowById(execution.getFlowId());
                rep.setAuthenticationFlow(true);
                rep.setFlowId(execution.getFlowId());
                rep.setConfigurable(false);
                rep.setRequirementChoices(List.of("REQUIRED", "ALTERNATIVE", "DISABLED", "CONDITIONAL"));
                if (subFlow != null) {
                    rep.setDisplayName(subFlow.getAlias());
                    rep.setDescription(subFlow.getDescription());
                    result.add(rep);
                    addExecutionInfos(subFlow, level + 1, result);
                    continue;
                }
            } else {
                // The factory kind follows this row's flow type, just as when the execution was
                // added. An unknown or unconfigurable provider shows its raw id as the display
                // name.
                ProviderFactory<?> factory = execution.getAuthenticator() == null ? null
                        : providerFactory(flow, execution.getAuthenticator());
                if (factory instanceof ConfigurableAuthenticatorFactory) {
                    ConfigurableAuthenticatorFactory configurable = (ConfigurableAuthenticatorFactory) factory;
                    rep.setDisplayName(configurable.getDisplayType());
                    rep.setDescription(configurable.getHelpText());
                    rep.setConfigurable(configurable.isConfigurable());
                } else {
                    rep.setDisplayName(execution.getAuthenticator());
                    rep.setConfigurable(false);
                }
                rep.setAuthenticationFlow(false);
                // Executions in a form flow, and authenticators whose id starts with conditional-,
                // offer only REQUIRED or DISABLED; all others also offer ALTERNATIVE.
                boolean onOff = FORM_FLOW.equals(flow.getProviderId())
                        || execution.getAuthenticator() != null && execution.getAuthenticator().startsWith("conditional-");
                rep.setRequirementChoices(onOff ? List.of("REQUIRED", "DISABLED") : List.of("REQUIRED", "ALTERNATIVE", "DISABLED"));
            }
            result.add(rep);
        }
    }

    /**
     * This is the export form: executions refer to their config and sub-flow by alias instead of
     * id, carry no ids of their own, and are listed in the realm's stream order.
     */
    public static AuthenticationFlowRepresentation toRepresentation(RealmModel realm, AuthenticationFlowModel flow) {
        AuthenticationFlowRepresentation rep = new AuthenticationFlowRepresentation();
        rep.setId(flow.getId());
        rep.setAlias(flow.getAlias());
        rep.setDescription(flow.getDescription());
        rep.setProviderId(flow.getProviderId());
        rep.setTopLevel(flow.isTopLevel());
        rep.setBuiltIn(flow.isBuiltIn());
        rep.setAuthenticationExecutions(realm.getAuthenticationExecutionsStream(flow.getId()).toList().stream().map(execution -> {
            AuthenticationExecutionExportRepresentation exported = new AuthenticationExecutionExportRepresentation();
            exported.setAuthenticator(execution.getAuthenticator());
            exported.setAuthenticatorFlow(execution.isAuthenticatorFlow());
            exported.setRequirement(execution.getRequirement() == null ? null : execution.getRequirement().name());
            exported.setPriority(execution.getPriority());
            if (execution.getAuthenticatorConfig() != null) {
                AuthenticatorConfigModel config = realm.getAuthenticatorConfigById(execution.getAuthenticatorConfig());
                exported.setAuthenticatorConfig(config == null ? null : config.getAlias());
            }
            if (execution.isAuthenticatorFlow() && execution.getFlowId() != null) {
                AuthenticationFlowModel subFlow = realm.getAuthenticationFlowById(execution.getFlowId());
                exported.setFlowAlias(subFlow == null ? null : subFlow.getAlias());
            }
            return exported;
        }).toList());
        return rep;
    }

    private static AuthenticationExecutionRepresentation toRepresentation(AuthenticationExecutionModel execution) {
        AuthenticationExecutionRepresentation rep = new AuthenticationExecutionRepresentation();
        rep.setId(execution.getId());
        rep.setAuthenticator(execution.getAuthenticator());
        rep.setAuthenticatorConfig(execution.getAuthenticatorConfig());
        rep.setAuthenticatorFlow(execution.isAuthenticatorFlow());
        rep.setFlowId(execution.getFlowId());
        rep.setParentFlow(execution.getParentFlow());
        rep.setPriority(execution.getPriority());
        rep.setRequirement(execution.getRequirement() == null ? null : execution.getRequirement().name());
        return rep;
    }

    public static AuthenticatorConfigRepresentation toRepresentation(AuthenticatorConfigModel config) {
        AuthenticatorConfigRepresentation rep = new AuthenticatorConfigRepresentation();
        rep.setId(config.getId());
        rep.setAlias(config.getAlias());
        // The config map is copied, so the representation does not share the model's map.
        rep.setConfig(new HashMap<>(config.getConfig()));
        return rep;
    }

    public static RequiredActionProviderRepresentation toRepresentation(RequiredActionProviderModel model) {
        RequiredActionProviderRepresentation rep = new RequiredActionProviderRepresentation();
        rep.setAlias(model.getAlias());
        rep.setName(model.getName());
        rep.setProviderId(model.getProviderId());
        rep.setEnabled(model.isEnabled());
        rep.setDefaultAction(model.isDefaultAction());
        rep.setPriority(model.getPriority());
        rep.setConfig(new HashMap<>(model.getConfig()));
        return rep;
    }
}
