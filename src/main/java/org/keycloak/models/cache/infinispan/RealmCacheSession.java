/*
 * Implements all five realm-side provider interfaces as a pure pass-through. Each method fetches
 * the matching provider from the KeycloakSession through a private helper and returns its result
 * unchanged. The class holds no state besides the session. It caches, copies and filters nothing,
 * so behaviour and errors are whatever the delegated stores give. close releases nothing.
 */
package org.keycloak.models.cache.infinispan;

import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientProvider;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.ClientScopeProvider;
import org.keycloak.models.GroupModel;
import org.keycloak.models.GroupProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.RoleModel;
import org.keycloak.models.RoleProvider;
import org.keycloak.models.cache.CacheRealmProvider;

/**
 * The realm cache of a session; it caches nothing yet and passes every call to the realm store.
 */
public class RealmCacheSession implements CacheRealmProvider {

    /**
     * The only state. With no cached entries there is nothing to invalidate or keep consistent
     * between calls.
     */
    private final KeycloakSession session;

    public RealmCacheSession(KeycloakSession session) {
        this.session = session;
    }

    /**
     * The helpers look the provider up on every call instead of storing it in a field. Each call
     * therefore reaches the provider the session returns at that moment.
     */
    private RealmProvider realms() {
        return session.getProvider(RealmProvider.class);
    }

    private ClientProvider clients() {
        return session.getProvider(ClientProvider.class);
    }

    private ClientScopeProvider clientScopes() {
        return session.getProvider(ClientScopeProvider.class);
    }

    private GroupProvider groups() {
        return session.getProvider(GroupProvider.class);
    }

    /**
     * Role calls, including both removeRoles overloads, all go through this helper.
     */
    private RoleProvider roles() {
        return session.getProvider(RoleProvider.class);
    }

    /**
     * Both createRealm overloads forward as is. Whether the name-only form picks an id is left to
     * the realm store.
     */
    @Override
    public RealmModel createRealm(String name) {
        return realms().createRealm(name);
    }

    @Override
    public RealmModel createRealm(String id, String name) {
        return realms().createRealm(id, name);
    }

    @Override
    public RealmModel getRealm(String id) {
        return realms().getRealm(id);
    }

    @Override
    public RealmModel getRealmByName(String name) {
        return realms().getRealmByName(name);
    }

    @Override
    public Stream<RealmModel> getRealmsStream() {
        return realms().getRealmsStream();
    }

    /**
     * The boolean result is the realm store's, passed back unchanged.
     */
    @Override
    public boolean removeRealm(String id) {
        return realms().removeRealm(id);
    }

    @Override
    public ClientModel addClient(RealmModel realm, String id, String clientId) {
        return clients().addClient(realm, id, clientId);
    }

    @Override
    public ClientModel getClientById(RealmModel realm, String id) {
        return clients().getClientById(realm, id);
    }

    @Override
    public ClientModel getClientByClientId(RealmModel realm, String clientId) {
        return clients().getClientByClientId(realm, clientId);
    }

    @Override
    public Stream<ClientModel> getClientsStream(RealmModel realm) {
        return clients().getClientsStream(realm);
    }

    /**
     * Paging arguments pass through unchanged, nulls included, so their meaning is set by the
     * client store.
     */
    @Override
    public Stream<ClientModel> getClientsStream(RealmModel realm, Integer firstResult, Integer maxResults) {
        return clients().getClientsStream(realm, firstResult, maxResults);
    }

    @Override
    public Stream<ClientModel> searchClientsByClientIdStream(RealmModel realm, String clientId, Integer firstResult, Integer maxResults) {
        return clients().searchClientsByClientIdStream(realm, clientId, firstResult, maxResults);
    }

    @Override
    public long getClientsCount(RealmModel realm) {
        return clients().getClientsCount(realm);
    }

    @Override
    public boolean removeClient(RealmModel realm, String id) {
        return clients().removeClient(realm, id);
    }

    @Override
    public void removeClients(RealmModel realm) {
        clients().removeClients(realm);
    }

    /**
     * The defaultScope flag is passed through untouched. This layer does not interpret it.
     */
    @Override
    public void addClientScopes(RealmModel realm, ClientModel client, Set<ClientScopeModel> clientScopes, boolean defaultScope) {
        clients().addClientScopes(realm, client, clientScopes, defaultScope);
    }

    @Override
    public void removeClientScope(RealmModel realm, ClientModel client, ClientScopeModel clientScope) {
        clients().removeClientScope(realm, client, clientScope);
    }

    /**
     * The map from the client store is returned as is, not copied, so callers share whatever
     * instance the store gives.
     */
    @Override
    public Map<String, ClientScopeModel> getClientScopes(RealmModel realm, ClientModel client, boolean defaultScope) {
        return clients().getClientScopes(realm, client, defaultScope);
    }

    @Override
    public ClientScopeModel getClientScopeById(RealmModel realm, String id) {
        return clientScopes().getClientScopeById(realm, id);
    }

    @Override
    public Stream<ClientScopeModel> getClientScopesStream(RealmModel realm) {
        return clientScopes().getClientScopesStream(realm);
    }

    @Override
    public ClientScopeModel addClientScope(RealmModel realm, String id, String name) {
        return clientScopes().addClientScope(realm, id, name);
    }

    /**
     * This overload comes from ClientScopeProvider and goes to the client scope store. The
     * three-argument removeClientScope above comes from ClientProvider and goes to the client
     * store.
     */
    @Override
    public boolean removeClientScope(RealmModel realm, String id) {
        return clientScopes().removeClientScope(realm, id);
    }

    @Override
    public void removeClientScopes(RealmModel realm) {
        clientScopes().removeClientScopes(realm);
    }

    @Override
    public GroupModel getGroupById(RealmModel realm, String id) {
        return groups().getGroupById(realm, id);
    }

    @Override
    public Stream<GroupModel> getGroupsStream(RealmModel realm) {
        return groups().getGroupsStream(realm);
    }

    /**
     * The boxed onlyTopGroups flag is forwarded even when null.
     */
    @Override
    public Long getGroupsCount(RealmModel realm, Boolean onlyTopGroups) {
        return groups().getGroupsCount(realm, onlyTopGroups);
    }

    @Override
    public Stream<GroupModel> getTopLevelGroupsStream(RealmModel realm) {
        return groups().getTopLevelGroupsStream(realm);
    }

    /**
     * The search term, exact flag and page bounds go unchanged to the group store.
     */
    @Override
    public Stream<GroupModel> searchForGroupByNameStream(RealmModel realm, String search, Boolean exact, Integer first, Integer max) {
        return groups().searchForGroupByNameStream(realm, search, exact, first, max);
    }

    @Override
    public GroupModel createGroup(RealmModel realm, String id, String name, GroupModel toParent) {
        return groups().createGroup(realm, id, name, toParent);
    }

    @Override
    public boolean removeGroup(RealmModel realm, GroupModel group) {
        return groups().removeGroup(realm, group);
    }

    @Override
    public void moveGroup(RealmModel realm, GroupModel group, GroupModel toParent) {
        groups().moveGroup(realm, group, toParent);
    }

    /**
     * The two-argument addRealmRole default from RoleProvider arrives here with a null id and
     * forwards that null to the role store.
     */
    @Override
    public RoleModel addRealmRole(RealmModel realm, String id, String name) {
        return roles().addRealmRole(realm, id, name);
    }

    @Override
    public RoleModel getRealmRole(RealmModel realm, String name) {
        return roles().getRealmRole(realm, name);
    }

    @Override
    public RoleModel getRoleById(RealmModel realm, String id) {
        return roles().getRoleById(realm, id);
    }

    @Override
    public Stream<RoleModel> getRealmRolesStream(RealmModel realm) {
        return roles().getRealmRolesStream(realm);
    }

    @Override
    public Stream<RoleModel> getRealmRolesStream(RealmModel realm, Integer first, Integer max) {
        return roles().getRealmRolesStream(realm, first, max);
    }

    @Override
    public Stream<RoleModel> searchForRolesStream(RealmModel realm, String search, Integer first, Integer max) {
        return roles().searchForRolesStream(realm, search, first, max);
    }

    /**
     * No realm is passed, so the role store finds everything it needs to remove from the role
     * itself.
     */
    @Override
    public boolean removeRole(RoleModel role) {
        return roles().removeRole(role);
    }

    /**
     * The realm overload of removeRoles. The client overload at the end has the same name and is
     * chosen by argument type.
     */
    @Override
    public void removeRoles(RealmModel realm) {
        roles().removeRoles(realm);
    }

    /**
     * The inherited two-argument addClientRole default also arrives here with a null id.
     */
    @Override
    public RoleModel addClientRole(ClientModel client, String id, String name) {
        return roles().addClientRole(client, id, name);
    }

    @Override
    public RoleModel getClientRole(ClientModel client, String name) {
        return roles().getClientRole(client, name);
    }

    @Override
    public Stream<RoleModel> getClientRolesStream(ClientModel client) {
        return roles().getClientRolesStream(client);
    }

    @Override
    public Stream<RoleModel> getClientRolesStream(ClientModel client, Integer first, Integer max) {
        return roles().getClientRolesStream(client, first, max);
    }

    @Override
    public Stream<RoleModel> searchForClientRolesStream(ClientModel client, String search, Integer first, Integer max) {
        return roles().searchForClientRolesStream(client, search, first, max);
    }

    /**
     * Removes the roles of one client by delegating to the role store with the client.
     */
    @Override
    public void removeRoles(ClientModel client) {
        roles().removeRoles(client);
    }

    /**
     * Nothing to release. This object opens nothing itself, and the providers it calls are fetched
     * from the session, not owned here.
     */
    @Override
    public void close() {
    }
}
