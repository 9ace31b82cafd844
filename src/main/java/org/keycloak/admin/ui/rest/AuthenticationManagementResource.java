/*
 * Builds the admin console's view of a realm's authentication setup. It returns each top-level
 * flow with what uses it, the required actions, and a searchable page of the clients or identity
 * providers bound to one flow. Every endpoint first requires view-realm permission. Flow usage is
 * decided by two usesFlow overloads: one reads a client's flow binding overrides, the other an
 * identity provider's first and post broker login flow ids. Both listIdentityProviders and
 * listUsed rely on them.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.Authentication;
import org.keycloak.admin.ui.rest.model.UsedBy;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.RequiredActionProviderRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Authentication flows and required actions as the admin console lists them, at .../ui-ext/authentication-management.
 */
public class AuthenticationManagementResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public AuthenticationManagementResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    /**
     * The top-level flows, by alias, each with what uses it: the realm's bindings (DEFAULT), else the identity
     * providers that use it as first or post broker login flow (SPECIFIC_PROVIDERS), else the clients that override a
     * binding with it (SPECIFIC_CLIENTS).
     */
    @Path("/flows")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<Authentication> listIdentityProviders() {
        auth.realm().requireViewRealm();
        // Ids of the flows bound in the realm's seven bindings. Unset bindings are null and are
        // dropped before getId is called.
        List<String> realmFlows = Stream.of(realm.getBrowserFlow(), realm.getRegistrationFlow(),
                realm.getDirectGrantFlow(), realm.getResetCredentialsFlow(), realm.getClientAuthenticationFlow(),
                realm.getDockerAuthenticationFlow(), realm.getFirstBrokerLoginFlow())
                .filter(Objects::nonNull).map(AuthenticationFlowModel::getId).toList();
        // Identity providers and clients are read once into lists because they are scanned again
        // for every flow, and a stream could be consumed only once.
        List<IdentityProviderModel> providers = realm.getIdentityProvidersStream().toList();
        List<ClientModel> clients = realm.getClientsStream().toList();
        return realm.getAuthenticationFlowsStream().filter(AuthenticationFlowModel::isTopLevel)
                .sorted(Comparator.comparing(AuthenticationFlowModel::getAlias))
                .map(flow -> {
                    Authentication rep = new Authentication();
                    rep.setId(flow.getId());
                    rep.setAlias(flow.getAlias());
                    rep.setBuiltIn(flow.isBuiltIn());
                    rep.setDescription(flow.getDescription());
                    // Realm bindings take priority: such a flow is marked DEFAULT with no values,
                    // even if providers or clients also use it.
                    if (realmFlows.contains(flow.getId())) {
                        rep.setUsedBy(usedBy(UsedBy.UsedByType.DEFAULT, List.of()));
                    } else {
                        List<String> aliases = providers.stream().filter(idp -> usesFlow(idp, flow.getId()))
                                .map(IdentityProviderModel::getAlias).sorted().toList();
                        List<String> clientIds = clients.stream().filter(client -> usesFlow(client, flow.getId()))
                                .map(ClientModel::getClientId).sorted().toList();
                        // Providers take precedence over clients. A flow used by idp alias idp-a
                        // and by client app-a is reported as SPECIFIC_PROVIDERS [idp-a] only, and
                        // a flow used by neither leaves usedBy unset.
                        if (!aliases.isEmpty()) {
                            rep.setUsedBy(usedBy(UsedBy.UsedByType.SPECIFIC_PROVIDERS, aliases));
                        } else if (!clientIds.isEmpty()) {
                            rep.setUsedBy(usedBy(UsedBy.UsedByType.SPECIFIC_CLIENTS, clientIds));
                        }
                    }
                    return rep;
                })
                .toList();
    }

    @Path("/required-actions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RequiredActionProviderRepresentation> getRequiredActions() {
        auth.realm().requireViewRealm();
        return realm.getRequiredActionProvidersStream()
                .map(model -> {
                    RequiredActionProviderRepresentation rep = new RequiredActionProviderRepresentation();
                    rep.setAlias(model.getAlias());
                    rep.setName(model.getName());
                    rep.setProviderId(model.getProviderId());
                    rep.setEnabled(model.isEnabled());
                    rep.setDefaultAction(model.isDefaultAction());
                    rep.setPriority(model.getPriority());
                    // The config is copied so the representation holds its own map.
                    rep.setConfig(new HashMap<>(model.getConfig()));
                    return rep;
                })
                .toList().stream();
    }

    /**
     * The client ids ({@code type} "clients") or identity provider aliases ({@code type} "idp") that use the flow,
     * sorted, those that contain {@code search} (ignoring case), a page of them.
     */
    @Path("/{type}/{id}")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<String> listUsed(@PathParam("id") String id, @PathParam("type") String type,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max,
            @QueryParam("search") @DefaultValue("") String search) {
        auth.realm().requireViewRealm();
        // The flow id is checked for existence, giving 404, before the type is checked; an unknown
        // type also gives 404.
        AuthenticationFlowModel flow = realm.getAuthenticationFlowById(id);
        if (flow == null) {
            throw new NotFoundException("Could not find flow with id");
        }
        Stream<String> names;
        if ("clients".equals(type)) {
            names = realm.getClientsStream().filter(client -> usesFlow(client, id)).map(ClientModel::getClientId);
        } else if ("idp".equals(type)) {
            names = realm.getIdentityProvidersStream().filter(idp -> usesFlow(idp, id))
                    .map(IdentityProviderModel::getAlias);
        } else {
            throw new NotFoundException("Unknown type " + type);
        }
        // An empty or blank search becomes an empty term, which every name contains.
        String term = search.trim().toLowerCase();
        // Filtering and sorting come before paging. E.g. names b-app, a-app, c-web with search "
        // APP ", first 1, max 10 give the term app, then [a-app, b-app], and skipping one leaves
        // [b-app]. A negative first counts as 0, a negative max means no limit, and max 0 gives an
        // empty list.
        return names.filter(name -> name.toLowerCase().contains(term)).sorted()
                .skip(Math.max(first, 0)).limit(max < 0 ? Long.MAX_VALUE : max).toList();
    }

    private static boolean usesFlow(ClientModel client, String flowId) {
        // True when any of the client's binding overrides, whatever the binding name, points at
        // the flow.
        return client.getAuthenticationFlowBindingOverrides().containsValue(flowId);
    }

    private static boolean usesFlow(IdentityProviderModel idp, String flowId) {
        // Calling equals on flowId means a provider with no first or post broker login flow set
        // just fails to match, with no null dereference.
        return flowId.equals(idp.getFirstBrokerLoginFlowId()) || flowId.equals(idp.getPostBrokerLoginFlowId());
    }

    private static UsedBy usedBy(UsedBy.UsedByType type, List<String> values) {
        UsedBy usedBy = new UsedBy();
        usedBy.setType(type);
        // Copies the values so UsedBy gets its own list rather than the immutable one from List.of
        // or toList.
        usedBy.setValues(new ArrayList<>(values));
        return usedBy;
    }
}
