/*
 * Presents a UserSessionEntity as a UserSessionModel and writes its changes through to the user
 * session persister. The persistence state decides whether a persister is used: transient sessions
 * change only the in-memory entity. Client session adapters are created on each call over the
 * entity's client session map, and the user is looked up once and kept for the adapter's life.
 * Equality is by id alone.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.session.UserSessionPersisterProvider;
import org.keycloak.models.sessions.infinispan.entities.AuthenticatedClientSessionEntity;
import org.keycloak.models.sessions.infinispan.entities.UserSessionEntity;

public class UserSessionAdapter implements UserSessionModel {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final UserSessionEntity entity;
    private final SessionPersistenceState persistenceState;
    /**
     * Filled on the first getUser call and kept for this adapter's life.
     */
    private UserModel user;

    public UserSessionAdapter(KeycloakSession session, RealmModel realm, UserSessionEntity entity,
            SessionPersistenceState persistenceState) {
        this.session = session;
        this.realm = realm;
        this.entity = entity;
        this.persistenceState = persistenceState;
    }

    UserSessionEntity getEntity() {
        return entity;
    }

    /**
     * The database the session writes its changes through to; none for a transient session.
     */
    UserSessionPersisterProvider persister() {
        // The provider uses this too, so client session writes follow the same transient rule as
        // user session writes.
        return persistenceState == SessionPersistenceState.TRANSIENT ? null
                : session.getProvider(UserSessionPersisterProvider.class);
    }

    /**
     * Sends the whole session to the persister with its offline flag; each setter changes the
     * entity first, so memory is updated even when no persister is used.
     */
    private void update() {
        UserSessionPersisterProvider persister = persister();
        if (persister != null) {
            persister.updateUserSession(this, entity.isOffline());
        }
    }

    @Override
    public String getId() {
        return entity.getId();
    }

    @Override
    public RealmModel getRealm() {
        return realm;
    }

    @Override
    public UserModel getUser() {
        if (user == null) {
            // A null lookup result is not kept, so the lookup runs again on the next call.
            user = session.users().getUserById(realm, entity.getUser());
        }
        return user;
    }

    @Override
    public String getLoginUsername() {
        return entity.getLoginUsername();
    }

    @Override
    public String getIpAddress() {
        return entity.getIpAddress();
    }

    @Override
    public String getAuthMethod() {
        return entity.getAuthMethod();
    }

    @Override
    public boolean isRememberMe() {
        return entity.isRememberMe();
    }

    @Override
    public String getBrokerSessionId() {
        return entity.getBrokerSessionId();
    }

    @Override
    public String getBrokerUserId() {
        return entity.getBrokerUserId();
    }

    @Override
    public int getStarted() {
        return entity.getStarted();
    }

    @Override
    public int getLastSessionRefresh() {
        return entity.getLastSessionRefresh();
    }

    @Override
    public void setLastSessionRefresh(int seconds) {
        entity.setLastSessionRefresh(seconds);
        update();
    }

    @Override
    public boolean isOffline() {
        return entity.isOffline();
    }

    @Override
    public SessionPersistenceState getPersistenceState() {
        return persistenceState;
    }

    @Override
    public Map<String, AuthenticatedClientSessionModel> getAuthenticatedClientSessions() {
        Map<String, AuthenticatedClientSessionModel> result = new LinkedHashMap<>();
        // Client sessions whose client no longer exists in the realm are left out but remain in
        // the entity.
        for (AuthenticatedClientSessionEntity clientSession : entity.getAuthenticatedClientSessions().values()) {
            ClientModel client = realm.getClientById(clientSession.getClientId());
            if (client != null) {
                result.put(client.getId(), new AuthenticatedClientSessionAdapter(this, client, clientSession));
            }
        }
        // Callers get a read-only snapshot built on each call; adding or removing client sessions
        // goes through the provider or removeAuthenticatedClientSessions.
        return Collections.unmodifiableMap(result);
    }

    @Override
    public AuthenticatedClientSessionModel getAuthenticatedClientSessionByClient(String clientUUID) {
        AuthenticatedClientSessionEntity clientSession = entity.getAuthenticatedClientSessions().get(clientUUID);
        if (clientSession == null) {
            return null;
        }
        ClientModel client = realm.getClientById(clientUUID);
        return client == null ? null : new AuthenticatedClientSessionAdapter(this, client, clientSession);
    }

    @Override
    public void removeAuthenticatedClientSessions(Collection<String> removedClientUUIDS) {
        UserSessionPersisterProvider persister = persister();
        for (String clientUUID : removedClientUUIDS) {
            // The persister is called only for client ids that were actually present, so unknown
            // ids are ignored.
            if (entity.getAuthenticatedClientSessions().remove(clientUUID) != null && persister != null) {
                persister.removeClientSession(getId(), clientUUID, entity.isOffline());
            }
        }
    }

    @Override
    public String getNote(String name) {
        return entity.getNotes().get(name);
    }

    @Override
    public void setNote(String name, String value) {
        // A null value removes the note instead of storing null.
        if (value == null) {
            entity.getNotes().remove(name);
        } else {
            entity.getNotes().put(name, value);
        }
        update();
    }

    @Override
    public void removeNote(String name) {
        entity.getNotes().remove(name);
        update();
    }

    @Override
    public Map<String, String> getNotes() {
        // A read-only view of the live note map, so it reflects later changes.
        return Collections.unmodifiableMap(entity.getNotes());
    }

    @Override
    public State getState() {
        return entity.getState();
    }

    @Override
    public void setState(State state) {
        entity.setState(state);
        update();
    }

    @Override
    public boolean equals(Object o) {
        // Matches any UserSessionModel with the same id, so an online session and its offline
        // copy, which share an id, compare equal.
        return o instanceof UserSessionModel && ((UserSessionModel) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
