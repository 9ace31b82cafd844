/*
 * Authentication-session view for one browser tab, backed by an AuthenticationSessionEntity. The
 * realm comes from the parent root session, and the client is fixed at construction. All other
 * state is read and written directly on the entity: redirect URI, action, protocol, authenticated
 * user id, execution status per authenticator, and three note maps. No setter here calls a
 * persister, so changes exist only in the entity object.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.Collections;
import java.util.Map;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.sessions.infinispan.entities.AuthenticationSessionEntity;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;

public class AuthenticationSessionAdapter implements AuthenticationSessionModel {

    private final KeycloakSession session;
    private final RootAuthenticationSessionAdapter parent;
    private final String tabId;
    private final ClientModel client;
    private final AuthenticationSessionEntity entity;

    public AuthenticationSessionAdapter(KeycloakSession session, RootAuthenticationSessionAdapter parent, String tabId,
            ClientModel client, AuthenticationSessionEntity entity) {
        this.session = session;
        this.parent = parent;
        this.tabId = tabId;
        this.client = client;
        this.entity = entity;
    }

    @Override
    public String getTabId() {
        return tabId;
    }

    @Override
    public RootAuthenticationSessionModel getParentSession() {
        return parent;
    }

    @Override
    public RealmModel getRealm() {
        return parent.getRealm();
    }

    @Override
    public ClientModel getClient() {
        return client;
    }

    @Override
    public String getRedirectUri() {
        return entity.getRedirectUri();
    }

    @Override
    public void setRedirectUri(String uri) {
        entity.setRedirectUri(uri);
    }

    @Override
    public String getAction() {
        return entity.getAction();
    }

    @Override
    public void setAction(String action) {
        entity.setAction(action);
    }

    @Override
    public String getProtocol() {
        return entity.getProtocol();
    }

    @Override
    public void setProtocol(String protocol) {
        entity.setProtocol(protocol);
    }

    @Override
    public UserModel getAuthenticatedUser() {
        // Only the user id is stored. Each call resolves it again through session.users() in the
        // parent's realm, and a null id returns null without any lookup.
        return entity.getAuthUserId() == null ? null : session.users().getUserById(getRealm(), entity.getAuthUserId());
    }

    @Override
    public void setAuthenticatedUser(UserModel user) {
        // Stores just the id so the entity holds no model objects; passing null clears the
        // authenticated user.
        entity.setAuthUserId(user == null ? null : user.getId());
    }

    /**
     * Returns a read-only view; changes go through setExecutionStatus or clearExecutionStatus.
     */
    @Override
    public Map<String, ExecutionStatus> getExecutionStatus() {
        return Collections.unmodifiableMap(entity.getExecutionStatus());
    }

    @Override
    public void setExecutionStatus(String authenticator, ExecutionStatus status) {
        // Replaces any earlier status recorded for the same authenticator.
        entity.getExecutionStatus().put(authenticator, status);
    }

    @Override
    public void clearExecutionStatus() {
        entity.getExecutionStatus().clear();
    }

    @Override
    public String getClientNote(String name) {
        return entity.getClientNotes().get(name);
    }

    /**
     * A null value removes the note, so the map never holds null values.
     */
    @Override
    public void setClientNote(String name, String value) {
        if (value == null) {
            entity.getClientNotes().remove(name);
        } else {
            entity.getClientNotes().put(name, value);
        }
    }

    @Override
    public void removeClientNote(String name) {
        entity.getClientNotes().remove(name);
    }

    @Override
    public Map<String, String> getClientNotes() {
        return Collections.unmodifiableMap(entity.getClientNotes());
    }

    @Override
    public String getAuthNote(String name) {
        return entity.getAuthNotes().get(name);
    }

    /**
     * A null value removes the note, as for client notes.
     */
    @Override
    public void setAuthNote(String name, String value) {
        if (value == null) {
            entity.getAuthNotes().remove(name);
        } else {
            entity.getAuthNotes().put(name, value);
        }
    }

    @Override
    public void removeAuthNote(String name) {
        entity.getAuthNotes().remove(name);
    }

    @Override
    public void clearAuthNotes() {
        // Clears only the auth notes; client notes and user session notes are left in place.
        entity.getAuthNotes().clear();
    }

    /**
     * There is no remove method for user session notes, so passing null is the only way to drop
     * one.
     */
    @Override
    public void setUserSessionNote(String name, String value) {
        if (value == null) {
            entity.getUserSessionNotes().remove(name);
        } else {
            entity.getUserSessionNotes().put(name, value);
        }
    }

    @Override
    public Map<String, String> getUserSessionNotes() {
        return Collections.unmodifiableMap(entity.getUserSessionNotes());
    }
}
