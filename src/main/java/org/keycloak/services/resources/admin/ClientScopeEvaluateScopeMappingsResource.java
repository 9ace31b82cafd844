package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleContainerModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;

/**
 * Granted and not granted scope mappings of a role container for a client, at .../evaluate-scopes/scope-mappings/{roleContainerId}:
 * the roles of the container that tokens of the client with the asked client scopes may carry (all of them with
 * full scope allowed; else the client's own roles and the scope mappings of the client and of its scopes, composites
 * expanded), and the others.
 */
public class ClientScopeEvaluateScopeMappingsResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final ClientModel client;
    private final RoleContainerModel roleContainer;
    private final Set<ClientScopeModel> scopes;

    public ClientScopeEvaluateScopeMappingsResource(KeycloakSession session, RealmModel realm, ClientModel client,
            RoleContainerModel roleContainer, Set<ClientScopeModel> scopes) {
        this.session = session;
        this.realm = realm;
        this.client = client;
        this.roleContainer = roleContainer;
        this.scopes = scopes;
    }

    @Path("/granted")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getGrantedScopeMappings() {
        Set<String> granted = granted();
        return roleContainer.getRolesStream().filter(r -> granted == null || granted.contains(r.getId()))
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    @Path("/not-granted")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getNotGrantedScopeMappings() {
        Set<String> granted = granted();
        return roleContainer.getRolesStream().filter(r -> granted != null && !granted.contains(r.getId()))
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    // the ids of the roles in scope, null when every role is
    private Set<String> granted() {
        if (client.isFullScopeAllowed()) {
            return null;
        }
        Deque<RoleModel> queue = new ArrayDeque<>();
        client.getRolesStream().forEach(queue::add);
        client.getScopeMappingsStream().forEach(queue::add);
        scopes.forEach(scope -> scope.getScopeMappingsStream().forEach(queue::add));
        Set<String> ids = new HashSet<>();
        while (!queue.isEmpty()) {
            RoleModel role = queue.poll();
            if (ids.add(role.getId()) && role.isComposite()) {
                role.getCompositesStream().forEach(queue::add);
            }
        }
        return ids;
    }
}
