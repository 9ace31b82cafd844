/*
 * Holds what the account resource endpoints share: the session and AccountAuth, a manage-account
 * check made when any subclass is built, and the JSON shapes Resource, Client and Permission.
 * Resource copies a resource's representation and adds its resource server as a Client.
 * permissions turns permission tickets into one Permission per user, carrying the names of that
 * user's ticket scopes.
 */
package org.keycloak.services.resources.account.resources;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.models.AccountRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.services.resources.account.AccountAuth;

/**
 * Base of the account resources API (UMA resources the signed-in user owns or that are shared with them), with the
 * representations it answers with.
 */
public abstract class AbstractResourceService {

    protected final KeycloakSession session;
    protected final AccountAuth auth;

    protected AbstractResourceService(KeycloakSession session, AccountAuth auth) {
        this.session = session;
        this.auth = auth;
        // The role check runs in the constructor, so a caller without manage-account is refused
        // before any endpoint method of a subclass runs.
        auth.require(AccountRoles.MANAGE_ACCOUNT);
    }

    /**
     * A resource with the client (resource server) that holds it, and the users it is shared with (or the
     * requests for it).
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Resource extends ResourceRepresentation {

        private Client client;
        /**
         * Stays null, and so absent from the JSON because of NON_NULL, until setPermissions is
         * called.
         */
        private Collection<Permission> permissions;

        public Resource() {
        }

        /**
         * Copies the fields of the model-to-representation result one by one, and looks up the
         * resource server as a client of the current realm by its id.
         */
        Resource(ResourceEntity resource, KeycloakSession session) {
            ResourceRepresentation rep = ModelToRepresentation.toRepresentation(resource, session);
            setId(rep.getId());
            setName(rep.getName());
            setDisplayName(rep.getDisplayName());
            setUris(rep.getUris());
            setType(rep.getType());
            setIconUri(rep.getIconUri());
            setOwner(rep.getOwner());
            setOwnerManagedAccess(rep.getOwnerManagedAccess());
            setScopes(rep.getScopes());
            client = new Client(session.getContext().getRealm().getClientById(resource.getResourceServer()));
        }

        public Client getClient() {
            return client;
        }

        public Collection<Permission> getPermissions() {
            return permissions;
        }

        public void setPermissions(Collection<Permission> permissions) {
            this.permissions = permissions;
        }
    }

    /**
     * The resource server of a resource.
     */
    public static class Client extends ClientRepresentation {

        public Client() {
        }

        Client(ClientModel client) {
            setClientId(client.getClientId());
            setName(client.getName());
            setBaseUrl(client.getBaseUrl());
        }
    }

    /**
     * A user and the scopes of a resource granted to (or requested by) that user.
     */
    public static class Permission extends UserRepresentation {

        private Set<String> scopes;

        public Permission() {
        }

        /**
         * scopes may be null, as when a user is only being looked up to share with.
         */
        Permission(UserModel user, Set<String> scopes) {
            setId(user.getId());
            setUsername(user.getUsername());
            setEmail(user.getEmail());
            setFirstName(user.getFirstName());
            setLastName(user.getLastName());
            this.scopes = scopes;
        }

        public Set<String> getScopes() {
            return scopes;
        }

        public void setScopes(Set<String> scopes) {
            this.scopes = scopes;
        }
    }

    /**
     * The users of the tickets (the requester, or the owner with {@code owners}) with the scopes of their tickets.
     */
    protected Collection<Permission> permissions(List<PermissionTicketEntity> tickets, boolean owners) {
        // Tickets are grouped by owner or requester id in the order each user first appears; e.g.
        // tickets (u1, read), (u2, none), (u1, write), (u1, read) give u1 with {read, write} and
        // u2 with an empty set.
        Map<String, List<PermissionTicketEntity>> byUser = tickets.stream().collect(Collectors.groupingBy(
                t -> owners ? t.getOwner() : t.getRequester(), java.util.LinkedHashMap::new, Collectors.toList()));
        return byUser.entrySet().stream().map(e -> {
            // A user id that no longer resolves in the realm drops that user from the result
            // rather than failing.
            UserModel user = session.users().getUserById(session.getContext().getRealm(), e.getKey());
            // Tickets without a scope add no name, and the LinkedHashSet keeps first-seen order
            // and drops repeats.
            return user == null ? null : new Permission(user, e.getValue().stream().map(PermissionTicketEntity::getScope)
                    .filter(java.util.Objects::nonNull).map(ScopeEntity::getName).collect(Collectors.toCollection(java.util.LinkedHashSet::new)));
        }).filter(java.util.Objects::nonNull).collect(Collectors.toList());
    }
}
