/*
 * Client-session view over an AuthenticatedClientSessionEntity that belongs to a
 * UserSessionAdapter. Getters read the entity directly. Every setter changes the entity first and
 * then calls update. update passes the whole client session to the user session's persister, when
 * there is one, together with the user session's offline flag. Each single change is therefore
 * written on its own, not batched.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.session.UserSessionPersisterProvider;
import org.keycloak.models.sessions.infinispan.entities.AuthenticatedClientSessionEntity;

public class AuthenticatedClientSessionAdapter implements AuthenticatedClientSessionModel {

    private final UserSessionAdapter userSession;
    private final ClientModel client;
    private final AuthenticatedClientSessionEntity entity;

    public AuthenticatedClientSessionAdapter(UserSessionAdapter userSession, ClientModel client,
            AuthenticatedClientSessionEntity entity) {
        this.userSession = userSession;
        this.client = client;
        this.entity = entity;
    }

    @Override
    public String getId() {
        return entity.getId();
    }

    @Override
    public UserSessionModel getUserSession() {
        return userSession;
    }

    @Override
    public ClientModel getClient() {
        return client;
    }

    /**
     * The realm is taken from the owning user session, not stored separately.
     */
    @Override
    public RealmModel getRealm() {
        return userSession.getRealm();
    }

    @Override
    public int getTimestamp() {
        return entity.getTimestamp();
    }

    @Override
    public void setTimestamp(int timestamp) {
        entity.setTimestamp(timestamp);
        update();
    }

    @Override
    public String getProtocol() {
        return entity.getProtocol();
    }

    @Override
    public void setProtocol(String protocol) {
        entity.setProtocol(protocol);
        update();
    }

    @Override
    public String getRedirectUri() {
        return entity.getRedirectUri();
    }

    @Override
    public void setRedirectUri(String uri) {
        entity.setRedirectUri(uri);
        update();
    }

    @Override
    public String getNote(String name) {
        return entity.getNotes().get(name);
    }

    /**
     * A null value removes the note rather than storing null, so setNote("x", null) behaves like
     * removeNote("x"). In both cases the persister is called afterwards.
     */
    @Override
    public void setNote(String name, String value) {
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
        // Returns a read-only view, so callers can only change notes through setNote or
        // removeNote, which also persist the change.
        return Collections.unmodifiableMap(entity.getNotes());
    }

    @Override
    public void detachFromUserSession() {
        // Delegates to the owning user session, passing this client's id as a single-element list.
        userSession.removeAuthenticatedClientSessions(List.of(client.getId()));
    }

    /**
     * When the persister is null the change stays only in the entity. The offline flag comes from
     * the user session, so the online or offline row of the user session is the one written.
     */
    private void update() {
        UserSessionPersisterProvider persister = userSession.persister();
        if (persister != null) {
            persister.updateClientSession(this, userSession.isOffline());
        }
    }
}
