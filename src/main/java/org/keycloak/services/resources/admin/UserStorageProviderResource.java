/*
 * Admin endpoints that act on one user storage component of a realm: they report its name, sync
 * its users, unlink or delete the local users imported from it, and sync one of its mappers. Each
 * endpoint first checks the caller's user rights through the AdminPermissionEvaluator. Most
 * endpoints then resolve the id through storageComponent, which ends the request with a 404 unless
 * the id names a user storage component. importedUsers supplies the user list that both unlinking
 * and removal walk. Syncing works only when the component's provider instance is an
 * LDAPStorageProvider; any other provider gets a bad-request error.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.List;
import java.util.Map;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.storage.UserStorageProvider;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;
import org.keycloak.storage.user.SynchronizationResult;

/**
 * Synchronization actions of user storage providers, at /admin/realms/{realm}/user-storage.
 */
public class UserStorageProviderResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public UserStorageProviderResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    /**
     * Throws NotFoundException (404) when the id is unknown or belongs to a component of another
     * provider type, such as a mapper, so only user storage components pass. Callers that need
     * only the check ignore the returned model.
     */
    private ComponentModel storageComponent(String id) {
        ComponentModel model = realm.getComponent(id);
        if (model == null || !UserStorageProvider.class.getName().equals(model.getProviderType())) {
            throw new NotFoundException("Could not find component");
        }
        return model;
    }

    // the users imported from the provider, from the local database only
    private List<UserModel> importedUsers(String id) {
        // Searches the local user provider with the wildcard "*" and no paging (null first and
        // max), so every matching user is loaded before the in-memory filter keeps those whose
        // federation link equals the id. Users with no link never match, because id.equals(null)
        // is false.
        return session.getProvider(UserProvider.class).searchForUserStream(realm, Map.of(UserModel.SEARCH, "*"), null, null)
                .filter(u -> id.equals(u.getFederationLink())).toList();
    }

    /**
     * The id and name of a user storage provider, for the admin console's links.
     */
    @Path("/{id}/name")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getSimpleName(@PathParam("id") String id) {
        // Reading the name needs only the query right; the other endpoints here require the manage
        // right.
        auth.users().requireQuery();
        ComponentModel model = storageComponent(id);
        return Map.of("id", model.getId(), "name", model.getName());
    }

    /**
     * Removes the local users imported from the provider.
     */
    @Path("/{id}/remove-imported-users")
    @POST
    public void removeImportedUsers(@PathParam("id") String id) {
        auth.users().requireManage();
        // Called only for its check: an unknown or non-storage id fails with 404 before any user
        // is touched.
        storageComponent(id);
        UserProvider local = session.getProvider(UserProvider.class);
        // toList has already collected the users, so the removals run after the search has
        // finished.
        importedUsers(id).forEach(user -> local.removeUser(realm, user));
    }

    /**
     * {@code action=triggerFullSync} imports every user of the provider; {@code triggerChangedUsersSync} those changed
     * since the last sync.
     */
    @Path("/{id}/sync")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public SynchronizationResult syncUsers(@PathParam("id") String id, @QueryParam("action") String action) {
        auth.users().requireManage();
        ComponentModel model = storageComponent(id);
        // triggerFullSync selects false and triggerChangedUsersSync selects true; any other value,
        // including a missing parameter (null), ends in a bad request such as "Unknown action:
        // null".
        boolean changedOnly;
        if ("triggerFullSync".equals(action)) {
            changedOnly = false;
        } else if ("triggerChangedUsersSync".equals(action)) {
            changedOnly = true;
        } else {
            throw AdminResponses.badRequest("Unknown action: " + action);
        }
        // The pattern match also rejects a null provider, since instanceof is false for null.
        if (!(session.getProvider(UserStorageProvider.class, model) instanceof LDAPStorageProvider provider)) {
            throw AdminResponses.badRequest("Provider " + model.getName() + " does not support synchronization");
        }
        return provider.sync(realm, changedOnly);
    }

    /**
     * Unlinks the users imported from the provider: they stay as local users.
     */
    @Path("/{id}/unlink-users")
    @POST
    public void unlinkUsers(@PathParam("id") String id) {
        auth.users().requireManage();
        storageComponent(id);
        // Clearing the federation link keeps each user as a local account; the list is collected
        // before any link changes.
        importedUsers(id).forEach(user -> user.setFederationLink(null));
    }

    /**
     * Runs the sync of a mapper: {@code direction=fedToKeycloak} from LDAP to the realm, {@code keycloakToFed} the
     * other way.
     */
    @Path("/{parentId}/mappers/{id}/sync")
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    public SynchronizationResult syncMapperData(@PathParam("parentId") String parentId,
            @PathParam("id") String mapperId, @QueryParam("direction") String direction) {
        auth.users().requireManage();
        // Here the parent only has to exist; storageComponent's type check is not applied.
        ComponentModel parent = realm.getComponent(parentId);
        if (parent == null) {
            throw new NotFoundException("Parent model not found");
        }
        ComponentModel mapperModel = realm.getComponent(mapperId);
        // The mapper must exist and have this parent, so a mapper id cannot be used under another
        // component's path.
        if (mapperModel == null || !parentId.equals(mapperModel.getParentId())) {
            throw new NotFoundException("Mapper model not found");
        }
        LDAPStorageProvider provider = (LDAPStorageProvider) session.getProvider(UserStorageProvider.class, parent);
        LDAPStorageMapper mapper = session.getProvider(LDAPStorageMapper.class, mapperModel);
        // fedToKeycloak and keycloakToFed pick the direction; the comparison is case-sensitive.
        if ("fedToKeycloak".equals(direction)) {
            return mapper.syncDataFromFederationProviderToKeycloak(provider, realm);
        } else if ("keycloakToFed".equals(direction)) {
            return mapper.syncDataFromKeycloakToFederationProvider(provider, realm);
        }
        // Reached for any other direction, including a missing one.
        throw AdminResponses.badRequest("Unknown direction: " + direction);
    }
}
