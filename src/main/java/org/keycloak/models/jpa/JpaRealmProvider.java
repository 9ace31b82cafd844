/*
 * Takes the session's entity manager once and passes it, along with the session, into every
 * adapter it returns, so all reads and writes share one persistence context. Create methods
 * persist a new entity and flush at once through PersistenceExceptionConverter. Lookups by id
 * check that the entity's stored realm or container matches the realm passed in and return null
 * otherwise. Removals bulk-delete dependent rows and child objects before removing the entity
 * itself and flushing, and removeRealm runs the per-type bulk removers in a fixed order.
 */
package org.keycloak.models.jpa;

import static org.keycloak.models.jpa.PaginationUtils.paginateQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientProvider;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.ClientScopeProvider;
import org.keycloak.models.GroupModel;
import org.keycloak.models.GroupProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.RoleModel;
import org.keycloak.models.RoleProvider;
import org.keycloak.models.UserModel;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.organization.OrganizationProvider;
import org.keycloak.organization.jpa.JpaOrganizationProvider;

/**
 * The JPA store of realms, clients, client scopes, groups and roles.
 */
public class JpaRealmProvider implements RealmProvider, ClientProvider, ClientScopeProvider, GroupProvider, RoleProvider {

    /**
     * Protocol assumed for any client or client scope whose protocol is null when scopes are
     * matched to clients.
     */
    private static final String OIDC = "openid-connect";

    private final KeycloakSession session;
    private final EntityManager em;

    public JpaRealmProvider(KeycloakSession session) {
        this.session = session;
        // Fetched once per provider; every adapter built below is handed this same entity manager.
        this.em = session.getProvider(JpaConnectionProvider.class).getEntityManager();
    }

    @Override
    public RealmModel createRealm(String name) {
        // Delegates to the two-argument form with a freshly generated id.
        return createRealm(KeycloakModelUtils.generateId(), name);
    }

    @Override
    public RealmModel createRealm(String id, String name) {
        RealmEntity realm = new RealmEntity();
        realm.setId(id);
        realm.setName(name);
        em.persist(realm);
        // Flushing right away makes a conflicting insert fail inside this call, through
        // PersistenceExceptionConverter, rather than at a later flush.
        PersistenceExceptionConverter.flush(em);
        return new RealmAdapter(session, em, realm);
    }

    @Override
    public RealmModel getRealm(String id) {
        // A null id yields null without calling em.find, which throws IllegalArgumentException for
        // a null primary key.
        RealmEntity realm = id == null ? null : em.find(RealmEntity.class, id);
        return realm == null ? null : new RealmAdapter(session, em, realm);
    }

    @Override
    public RealmModel getRealmByName(String name) {
        // Takes the first realm with this name, or null when none matches.
        return em.createQuery("select r from RealmEntity r where r.name = :name", RealmEntity.class)
                .setParameter("name", name).getResultStream().findFirst()
                .map(r -> (RealmModel) new RealmAdapter(session, em, r)).orElse(null);
    }

    @Override
    public Stream<RealmModel> getRealmsStream() {
        // All realms, sorted by name and wrapped lazily as the stream is consumed.
        return em.createQuery("select r from RealmEntity r order by r.name", RealmEntity.class).getResultStream()
                .map(r -> new RealmAdapter(session, em, r));
    }

    @Override
    public boolean removeRealm(String id) {
        // An unknown or null id returns false before anything is deleted.
        RealmEntity entity = id == null ? null : em.find(RealmEntity.class, id);
        if (entity == null) {
            return false;
        }
        RealmModel realm = new RealmAdapter(session, em, entity);
        OrganizationProvider organizations = new JpaOrganizationProvider(session, realm);
        // Streams are collected into lists before removal so that deleting entries does not
        // disturb the query results still being read.
        organizations.getAllStream((String) null, null, null, null).toList().forEach(organizations::remove);
        // Users are handled before clients, scopes, groups and roles so that the user provider can
        // clear references to them while they still exist.
        session.users().preRemove(realm);
        // Each client is removed one by one, which also removes its roles, service account and
        // scope links before the realm-wide role sweep.
        removeClients(realm);
        removeClientScopes(realm);
        // Only top-level groups are passed in; removeGroup recurses into their children.
        getTopLevelGroupsStream(realm).collect(Collectors.toList()).forEach(g -> removeGroup(realm, g));
        removeRoles(realm);
        realm.getComponentsStream().collect(Collectors.toList()).forEach(realm::removeComponent);
        realm.getIdentityProvidersStream().collect(Collectors.toList())
                .forEach(idp -> realm.removeIdentityProviderByAlias(idp.getAlias()));
        // Realm-owned tables that have no per-item removal above are bulk-deleted by their realm
        // reference; the entity names come from this fixed list.
        for (String entityName : List.of("AuthenticationExecutionEntity", "AuthenticationFlowEntity", "AuthenticatorConfigEntity",
                "RequiredActionProviderEntity", "DefaultClientScopeRealmMappingEntity", "ClientInitialAccessEntity",
                "RealmLocalizationTextsEntity", "UserFederationMapperEntity", "UserFederationProviderEntity")) {
            em.createQuery("delete from " + entityName + " e where e.realm = :realm").setParameter("realm", entity).executeUpdate();
        }
        em.remove(entity);
        // Flushes so the deletions are written before returning true.
        em.flush();
        return true;
    }

    @Override
    public ClientModel addClient(RealmModel realm, String id, String clientId) {
        ClientEntity entity = new ClientEntity();
        // A null id gets a generated one; a new client starts enabled with the standard flow
        // switched on.
        entity.setId(id == null ? KeycloakModelUtils.generateId() : id);
        entity.setClientId(clientId);
        entity.setEnabled(true);
        entity.setStandardFlowEnabled(true);
        entity.setRealmId(realm.getId());
        em.persist(entity);
        PersistenceExceptionConverter.flush(em);
        return new ClientAdapter(realm, em, session, entity);
    }

    @Override
    public ClientModel getClientById(RealmModel realm, String id) {
        ClientEntity entity = id == null ? null : em.find(ClientEntity.class, id);
        // A client stored under a different realm id is treated as absent, giving null.
        return entity == null || !entity.getRealmId().equals(realm.getId()) ? null : new ClientAdapter(realm, em, session, entity);
    }

    @Override
    public ClientModel getClientByClientId(RealmModel realm, String clientId) {
        // Exact, case-sensitive match on the client id within the realm; no match yields null.
        return em.createQuery("select c from ClientEntity c where c.clientId = :clientId and c.realmId = :realm", ClientEntity.class)
                .setParameter("clientId", clientId).setParameter("realm", realm.getId()).getResultStream().findFirst()
                .map(c -> (ClientModel) new ClientAdapter(realm, em, session, c)).orElse(null);
    }

    @Override
    public Stream<ClientModel> getClientsStream(RealmModel realm) {
        // Passes null bounds to the paged variant.
        return getClientsStream(realm, null, null);
    }

    @Override
    public Stream<ClientModel> getClientsStream(RealmModel realm, Integer firstResult, Integer maxResults) {
        return paginateQuery(em.createQuery("select c from ClientEntity c where c.realmId = :realm order by c.clientId",
                ClientEntity.class).setParameter("realm", realm.getId()), firstResult, maxResults)
                .getResultStream().map(c -> new ClientAdapter(realm, em, session, c));
    }

    @Override
    public Stream<ClientModel> searchClientsByClientIdStream(RealmModel realm, String clientId, Integer firstResult, Integer maxResults) {
        // Case-insensitive substring search: "Acc" becomes the pattern "%acc%" and matches
        // "my-account"; a null clientId throws at toLowerCase.
        return paginateQuery(em.createQuery("select c from ClientEntity c where c.realmId = :realm"
                        + " and lower(c.clientId) like :clientId order by c.clientId", ClientEntity.class)
                .setParameter("realm", realm.getId()).setParameter("clientId", "%" + clientId.toLowerCase() + "%"),
                firstResult, maxResults).getResultStream().map(c -> new ClientAdapter(realm, em, session, c));
    }

    @Override
    public long getClientsCount(RealmModel realm) {
        // Counts every client in the realm with a single aggregate query.
        return em.createQuery("select count(c) from ClientEntity c where c.realmId = :realm", Long.class)
                .setParameter("realm", realm.getId()).getSingleResult();
    }

    @Override
    public boolean removeClient(RealmModel realm, String id) {
        // Going through getClientById means a client from another realm counts as missing and
        // returns false.
        ClientModel client = getClientById(realm, id);
        if (client == null) {
            return false;
        }
        // The client's service account user, its authorization resource server and its roles are
        // removed before the client row, so none of them is left pointing at a deleted client.
        UserModel serviceAccount = session.users().getServiceAccount(client);
        if (serviceAccount != null) {
            session.users().removeUser(realm, serviceAccount);
        }
        session.getProvider(StoreFactory.class).removeResourceServer(id);
        removeRoles(client);
        // Drops the client's links to client scopes, both default and optional ones.
        em.createQuery("delete from ClientScopeClientMappingEntity m where m.clientId = :client")
                .setParameter("client", id).executeUpdate();
        // The cast holds because getClientById only returns ClientAdapter instances.
        em.remove(((ClientAdapter) client).getEntity());
        em.flush();
        return true;
    }

    @Override
    public void removeClients(RealmModel realm) {
        // Loads only the ids first and removes each client individually so the per-client cleanup
        // in removeClient runs for every one.
        em.createQuery("select c.id from ClientEntity c where c.realmId = :realm", String.class)
                .setParameter("realm", realm.getId()).getResultList().forEach(id -> removeClient(realm, id));
    }

    @Override
    public void addClientScopes(RealmModel realm, ClientModel client, Set<ClientScopeModel> clientScopes, boolean defaultScope) {
        // A null client protocol is treated as openid-connect, so such a client accepts only
        // scopes that are openid-connect or have no protocol.
        String protocol = client.getProtocol() == null ? OIDC : client.getProtocol();
        // Ids already linked to the client are read once before the loop; a scope linked as
        // optional is not switched to default, or the reverse.
        Set<String> linked = em.createQuery("select m.clientScopeId from ClientScopeClientMappingEntity m where m.clientId = :client",
                String.class).setParameter("client", client.getId()).getResultStream().collect(Collectors.toSet());
        for (ClientScopeModel clientScope : clientScopes) {
            String scopeProtocol = clientScope.getProtocol() == null ? OIDC : clientScope.getProtocol();
            // Scopes of another protocol are skipped without error; for example a "saml" scope
            // offered to an openid-connect client is not linked.
            if (!protocol.equals(scopeProtocol) || linked.contains(clientScope.getId())) {
                continue;
            }
            ClientScopeClientMappingEntity mapping = new ClientScopeClientMappingEntity();
            mapping.setClientScopeId(clientScope.getId());
            mapping.setClientId(client.getId());
            mapping.setDefaultScope(defaultScope);
            em.persist(mapping);
        }
    }

    @Override
    public void removeClientScope(RealmModel realm, ClientModel client, ClientScopeModel clientScope) {
        // Removes the link whether it was default or optional; an unlinked scope affects zero
        // rows.
        em.createQuery("delete from ClientScopeClientMappingEntity m where m.clientId = :client and m.clientScopeId = :scope")
                .setParameter("client", client.getId()).setParameter("scope", clientScope.getId()).executeUpdate();
    }

    @Override
    public Map<String, ClientScopeModel> getClientScopes(RealmModel realm, ClientModel client, boolean defaultScope) {
        // The result is keyed by scope name; ids that no longer resolve in this realm or whose
        // protocol differs are dropped, and if two scopes share a name the later one replaces the
        // earlier.
        String protocol = client.getProtocol() == null ? OIDC : client.getProtocol();
        Map<String, ClientScopeModel> scopes = new HashMap<>();
        em.createQuery("select m.clientScopeId from ClientScopeClientMappingEntity m where m.clientId = :client"
                        + " and m.defaultScope = :defaultScope", String.class)
                .setParameter("client", client.getId()).setParameter("defaultScope", defaultScope).getResultStream()
                .map(id -> getClientScopeById(realm, id)).filter(Objects::nonNull)
                .filter(s -> protocol.equals(s.getProtocol() == null ? OIDC : s.getProtocol()))
                .forEach(s -> scopes.put(s.getName(), s));
        return scopes;
    }

    @Override
    public ClientScopeModel getClientScopeById(RealmModel realm, String id) {
        ClientScopeEntity entity = id == null ? null : em.find(ClientScopeEntity.class, id);
        // A scope stored under another realm id is treated as absent.
        return entity == null || !entity.getRealmId().equals(realm.getId()) ? null : new ClientScopeAdapter(realm, em, session, entity);
    }

    @Override
    public Stream<ClientScopeModel> getClientScopesStream(RealmModel realm) {
        // All scopes of the realm, ordered by name.
        return em.createQuery("select s from ClientScopeEntity s where s.realmId = :realm order by s.name", ClientScopeEntity.class)
                .setParameter("realm", realm.getId()).getResultStream().map(s -> new ClientScopeAdapter(realm, em, session, s));
    }

    @Override
    public ClientScopeModel addClientScope(RealmModel realm, String id, String name) {
        ClientScopeEntity entity = new ClientScopeEntity();
        entity.setId(id == null ? KeycloakModelUtils.generateId() : id);
        entity.setName(name);
        entity.setRealmId(realm.getId());
        em.persist(entity);
        // Immediate flush so a conflicting id surfaces within this call.
        PersistenceExceptionConverter.flush(em);
        return new ClientScopeAdapter(realm, em, session, entity);
    }

    @Override
    public boolean removeClientScope(RealmModel realm, String id) {
        ClientScopeModel clientScope = getClientScopeById(realm, id);
        if (clientScope == null) {
            return false;
        }
        // Client links and realm default-scope rows that reference the scope are deleted before
        // the scope entity itself.
        em.createQuery("delete from ClientScopeClientMappingEntity m where m.clientScopeId = :scope")
                .setParameter("scope", id).executeUpdate();
        em.createQuery("delete from DefaultClientScopeRealmMappingEntity m where m.clientScopeId = :scope")
                .setParameter("scope", id).executeUpdate();
        // The cast holds because getClientScopeById only returns ClientScopeAdapter instances.
        em.remove(((ClientScopeAdapter) clientScope).getEntity());
        em.flush();
        return true;
    }

    @Override
    public void removeClientScopes(RealmModel realm) {
        // Ids are loaded into a list first, then each scope is removed through removeClientScope
        // so its mapping rows go too.
        em.createQuery("select s.id from ClientScopeEntity s where s.realmId = :realm", String.class)
                .setParameter("realm", realm.getId()).getResultList().forEach(id -> removeClientScope(realm, id));
    }

    @Override
    public GroupModel getGroupById(RealmModel realm, String id) {
        GroupEntity entity = id == null ? null : em.find(GroupEntity.class, id);
        // The group's stored realm is a realm id string, compared against the given realm's id.
        return entity == null || !entity.getRealm().equals(realm.getId()) ? null : new GroupAdapter(session, realm, em, entity);
    }

    @Override
    public Stream<GroupModel> getGroupsStream(RealmModel realm) {
        return em.createQuery("select g from GroupEntity g where g.realm = :realm order by g.name", GroupEntity.class)
                .setParameter("realm", realm.getId()).getResultStream().map(g -> new GroupAdapter(session, realm, em, g));
    }

    @Override
    public Long getGroupsCount(RealmModel realm, Boolean onlyTopGroups) {
        // A null onlyTopGroups is treated as false; TRUE adds the parentId-is-null clause so only
        // top-level groups are counted.
        String top = Boolean.TRUE.equals(onlyTopGroups) ? " and g.parentId is null" : "";
        // Counts only groups of type 0.
        return em.createQuery("select count(g) from GroupEntity g where g.realm = :realm and g.type = 0" + top, Long.class)
                .setParameter("realm", realm.getId()).getSingleResult();
    }

    @Override
    public Stream<GroupModel> getTopLevelGroupsStream(RealmModel realm) {
        // Top-level means no parent id; only groups of type 0 are listed, ordered by name.
        return em.createQuery("select g from GroupEntity g where g.realm = :realm and g.parentId is null and g.type = 0"
                + " order by g.name",
                GroupEntity.class).setParameter("realm", realm.getId()).getResultStream()
                .map(g -> new GroupAdapter(session, realm, em, g));
    }

    @Override
    public Stream<GroupModel> searchForGroupByNameStream(RealmModel realm, String search, Boolean exact, Integer first, Integer max) {
        boolean isExact = Boolean.TRUE.equals(exact);
        // Exact search compares the name case-sensitively; otherwise "Dev" becomes "%dev%" and
        // matches "dev-team" or "Devops"; a null exact counts as false.
        String condition = isExact ? "g.name = :search" : "lower(g.name) like :search";
        return paginateQuery(em.createQuery("select g from GroupEntity g where g.realm = :realm and g.type = 0 and " + condition
                        + " order by g.name", GroupEntity.class)
                .setParameter("realm", realm.getId())
                .setParameter("search", isExact ? search : "%" + search.toLowerCase() + "%"), first, max)
                .getResultStream().map(g -> new GroupAdapter(session, realm, em, g));
    }

    @Override
    public GroupModel createGroup(RealmModel realm, String id, String name, GroupModel toParent) {
        // Rejects a name already used by a sibling before anything is persisted, throwing
        // ModelDuplicateException.
        checkUniqueSiblingName(realm, name, toParent);
        GroupEntity entity = new GroupEntity();
        entity.setId(id == null ? KeycloakModelUtils.generateId() : id);
        entity.setName(name);
        entity.setRealm(realm.getId());
        entity.setParentId(toParent == null ? null : toParent.getId());
        em.persist(entity);
        PersistenceExceptionConverter.flush(em);
        return new GroupAdapter(session, realm, em, entity);
    }

    private void checkUniqueSiblingName(RealmModel realm, String name, GroupModel parent) {
        // Top-level siblings come from the type-0 top-level query; under a parent they come from
        // that parent's subgroup query.
        Stream<GroupModel> siblings = parent == null ? getTopLevelGroupsStream(realm) : parent.getSubGroupsStream();
        // The name comparison is exact and case-sensitive, so "Dev" and "dev" may coexist as
        // siblings.
        if (siblings.anyMatch(g -> g.getName().equals(name))) {
            throw new ModelDuplicateException(parent == null ? "Top level group named '" + name + "' already exists."
                    : "Sibling group named '" + name + "' already exists.");
        }
    }

    @Override
    public boolean removeGroup(RealmModel realm, GroupModel group) {
        if (group == null) {
            return false;
        }
        // Children are removed first, depth first: for A with child B with child C, C goes before
        // B and B before A; the list is collected before deleting.
        group.getSubGroupsStream().collect(Collectors.toList()).forEach(g -> removeGroup(realm, g));
        // User memberships and role mappings of the group are bulk-deleted before the group row.
        em.createQuery("delete from UserGroupMembershipEntity m where m.groupId = :group")
                .setParameter("group", group.getId()).executeUpdate();
        em.createQuery("delete from GroupRoleMappingEntity m where m.group.id = :group")
                .setParameter("group", group.getId()).executeUpdate();
        realm.removeDefaultGroup(group);
        // Re-finds the entity by id instead of trusting the adapter; if it is already gone, no
        // remove is issued, but the method still flushes and returns true.
        GroupEntity entity = em.find(GroupEntity.class, group.getId());
        if (entity != null) {
            em.remove(entity);
        }
        em.flush();
        return true;
    }

    @Override
    public void moveGroup(RealmModel realm, GroupModel group, GroupModel toParent) {
        // Moving a group under itself returns without any change.
        if (toParent != null && group.getId().equals(toParent.getId())) {
            return;
        }
        // The new parent's children, or the top-level groups when toParent is null, must not
        // already use this group's name.
        checkUniqueSiblingName(realm, group.getName(), toParent);
        group.setParent(toParent);
    }

    @Override
    public RoleModel addRealmRole(RealmModel realm, String id, String name) {
        RoleEntity entity = new RoleEntity();
        entity.setId(id == null ? KeycloakModelUtils.generateId() : id);
        entity.setName(name);
        entity.setRealmId(realm.getId());
        // Realm roles carry the realm id as their constraint value while client roles carry the
        // client id, so lookups filter on this value together with the clientRole flag.
        entity.setClientRealmConstraint(realm.getId());
        em.persist(entity);
        PersistenceExceptionConverter.flush(em);
        return new RoleAdapter(session, realm, em, entity);
    }

    @Override
    public RoleModel getRealmRole(RealmModel realm, String name) {
        // Case-sensitive name match among the realm's non-client roles, or null.
        return em.createQuery("select r from RoleEntity r where r.name = :name and r.clientRole = false"
                        + " and r.clientRealmConstraint = :realm", RoleEntity.class)
                .setParameter("name", name).setParameter("realm", realm.getId()).getResultStream().findFirst()
                .map(r -> (RoleModel) new RoleAdapter(session, realm, em, r)).orElse(null);
    }

    @Override
    public RoleModel getRoleById(RealmModel realm, String id) {
        RoleEntity entity = id == null ? null : em.find(RoleEntity.class, id);
        // The comparison is made from the realm side, so a role stored with a null realm id gives
        // null instead of throwing.
        return entity == null || !realm.getId().equals(entity.getRealmId()) ? null : new RoleAdapter(session, realm, em, entity);
    }

    @Override
    public Stream<RoleModel> getRealmRolesStream(RealmModel realm) {
        return getRealmRolesStream(realm, null, null);
    }

    @Override
    public Stream<RoleModel> getRealmRolesStream(RealmModel realm, Integer first, Integer max) {
        return paginateQuery(em.createQuery("select r from RoleEntity r where r.clientRole = false"
                + " and r.clientRealmConstraint = :realm order by r.name", RoleEntity.class)
                .setParameter("realm", realm.getId()), first, max)
                .getResultStream().map(r -> new RoleAdapter(session, realm, em, r));
    }

    @Override
    public Stream<RoleModel> searchForRolesStream(RealmModel realm, String search, Integer first, Integer max) {
        // Restricts the shared search to the realm's non-client roles by binding the realm id as
        // the container.
        return searchRoles(realm, "r.clientRole = false and r.clientRealmConstraint = :container", realm.getId(), search, first, max);
    }

    private Stream<RoleModel> searchRoles(RealmModel realm, String condition, String container, String search, Integer first, Integer max) {
        // Matches the search text as a case-insensitive substring of either the name or the
        // description; the condition fragment comes only from the two callers in this class.
        return paginateQuery(em.createQuery("select r from RoleEntity r where " + condition
                        + " and (lower(r.name) like :search or lower(r.description) like :search) order by r.name", RoleEntity.class)
                .setParameter("container", container).setParameter("search", "%" + search.toLowerCase() + "%"), first, max)
                .getResultStream().map(r -> new RoleAdapter(session, realm, em, r));
    }

    @Override
    public boolean removeRole(RoleModel role) {
        // A role id with no stored entity returns false without deleting anything.
        RoleEntity entity = em.find(RoleEntity.class, role.getId());
        if (entity == null) {
            return false;
        }
        // References from users, groups, client scopes and the scope-mapping table are deleted by
        // bulk statements before the role row.
        em.createQuery("delete from UserRoleMappingEntity m where m.roleId = :role").setParameter("role", role.getId()).executeUpdate();
        em.createQuery("delete from GroupRoleMappingEntity m where m.roleId = :role").setParameter("role", role.getId()).executeUpdate();
        em.createQuery("delete from ClientScopeRoleMappingEntity m where m.role = :role").setParameter("role", entity).executeUpdate();
        em.createNativeQuery("delete from SCOPE_MAPPING where ROLE_ID = ?1").setParameter(1, role.getId()).executeUpdate();
        // Detaches the role from every composite role that contains it, then clears its own
        // composites, so neither side of the composite link still points at the removed row.
        em.createQuery("select r from RoleEntity r join r.compositeRoles c where c = :role", RoleEntity.class)
                .setParameter("role", entity).getResultList().forEach(parent -> parent.getCompositeRoles().remove(entity));
        entity.getCompositeRoles().clear();
        em.remove(entity);
        em.flush();
        return true;
    }

    @Override
    public void removeRoles(RealmModel realm) {
        // Selects by realm id alone, so client roles of the realm are swept as well; each id is
        // reloaded with em.find before removal.
        em.createQuery("select r.id from RoleEntity r where r.realmId = :realm", String.class)
                .setParameter("realm", realm.getId()).getResultList()
                .forEach(id -> removeRole(new RoleAdapter(session, realm, em, em.find(RoleEntity.class, id))));
    }

    @Override
    public RoleModel addClientRole(ClientModel client, String id, String name) {
        RoleEntity entity = new RoleEntity();
        entity.setId(id == null ? KeycloakModelUtils.generateId() : id);
        entity.setName(name);
        // A client role still records its realm id, so getRoleById resolves it within that realm.
        entity.setRealmId(client.getRealm().getId());
        entity.setClientId(client.getId());
        entity.setClientRole(true);
        entity.setClientRealmConstraint(client.getId());
        em.persist(entity);
        PersistenceExceptionConverter.flush(em);
        return new RoleAdapter(session, client.getRealm(), em, entity);
    }

    @Override
    public RoleModel getClientRole(ClientModel client, String name) {
        // Case-sensitive name match among this client's roles, or null.
        return em.createQuery("select r from RoleEntity r where r.name = :name and r.clientRole = true"
                        + " and r.clientRealmConstraint = :client", RoleEntity.class)
                .setParameter("name", name).setParameter("client", client.getId()).getResultStream().findFirst()
                .map(r -> (RoleModel) new RoleAdapter(session, client.getRealm(), em, r)).orElse(null);
    }

    @Override
    public Stream<RoleModel> getClientRolesStream(ClientModel client) {
        return getClientRolesStream(client, null, null);
    }

    @Override
    public Stream<RoleModel> getClientRolesStream(ClientModel client, Integer first, Integer max) {
        return paginateQuery(em.createQuery("select r from RoleEntity r where r.clientRole = true"
                + " and r.clientRealmConstraint = :client order by r.name", RoleEntity.class)
                .setParameter("client", client.getId()), first, max)
                .getResultStream().map(r -> new RoleAdapter(session, client.getRealm(), em, r));
    }

    @Override
    public Stream<RoleModel> searchForClientRolesStream(ClientModel client, String search, Integer first, Integer max) {
        // Same substring search as for realm roles, restricted to this client's roles.
        return searchRoles(client.getRealm(), "r.clientRole = true and r.clientRealmConstraint = :container", client.getId(),
                search, first, max);
    }

    @Override
    public void removeRoles(ClientModel client) {
        // Collected into a list first so that deleting roles does not disturb the query stream
        // being read.
        getClientRolesStream(client).collect(Collectors.toList()).forEach(this::removeRole);
    }

    /**
     * Nothing to close here; the entity manager came from the session's JpaConnectionProvider and
     * is not closed by this class.
     */
    @Override
    public void close() {
    }
}
