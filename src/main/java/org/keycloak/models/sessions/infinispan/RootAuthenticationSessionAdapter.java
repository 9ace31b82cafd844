/*
 * Wraps a root authentication session entity that holds one authentication session per browser
 * tab, each keyed by a random tab id and bound to one client UUID. Tab adapters are built afresh
 * on each call over the live tab entities, so changes through them reach the root entity directly.
 * Creating a tab refreshes the root timestamp; removing one refreshes it while other tabs remain,
 * and removing the last tab deletes the whole root session through the session's authentication
 * session provider.
 */
package org.keycloak.models.sessions.infinispan;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.sessions.infinispan.entities.AuthenticationSessionEntity;
import org.keycloak.models.sessions.infinispan.entities.RootAuthenticationSessionEntity;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.RootAuthenticationSessionModel;

public class RootAuthenticationSessionAdapter implements RootAuthenticationSessionModel {

    /**
     * Shared by all instances to draw tab ids.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final KeycloakSession session;
    private final RealmModel realm;
    private final RootAuthenticationSessionEntity entity;

    public RootAuthenticationSessionAdapter(KeycloakSession session, RealmModel realm, RootAuthenticationSessionEntity entity) {
        this.session = session;
        this.realm = realm;
        this.entity = entity;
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
    public int getTimestamp() {
        return entity.getTimestamp();
    }

    @Override
    public void setTimestamp(int timestamp) {
        entity.setTimestamp(timestamp);
    }

    @Override
    public Map<String, AuthenticationSessionModel> getAuthenticationSessions() {
        // A LinkedHashMap keeps the entity's iteration order; tabs whose client no longer exists
        // in the realm are left out of the result but stay in the entity.
        Map<String, AuthenticationSessionModel> sessions = new LinkedHashMap<>();
        entity.getAuthenticationSessions().forEach((tabId, tab) -> {
            ClientModel client = realm.getClientById(tab.getClientUUID());
            if (client != null) {
                sessions.put(tabId, new AuthenticationSessionAdapter(session, this, tabId, client, tab));
            }
        });
        return sessions;
    }

    @Override
    public AuthenticationSessionModel getAuthenticationSession(ClientModel client, String tabId) {
        AuthenticationSessionEntity tab = tabId == null ? null : entity.getAuthenticationSessions().get(tabId);
        // A tab asked for with a different client than the one it was created for is reported as
        // absent.
        if (tab == null || client == null || !client.getId().equals(tab.getClientUUID())) {
            return null;
        }
        return new AuthenticationSessionAdapter(session, this, tabId, client, tab);
    }

    @Override
    public AuthenticationSessionModel createAuthenticationSession(ClientModel client) {
        byte[] bytes = new byte[8];
        RANDOM.nextBytes(bytes);
        // Eight random bytes give 64 bits, which encode to 11 URL-safe Base64 characters without
        // padding; put replaces any existing tab under the same id.
        String tabId = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        AuthenticationSessionEntity tab = new AuthenticationSessionEntity(client.getId());
        entity.getAuthenticationSessions().put(tabId, tab);
        // Creating a tab counts as activity on the root session.
        entity.setTimestamp(InfinispanUserSessionProvider.currentTime());
        return new AuthenticationSessionAdapter(session, this, tabId, client, tab);
    }

    @Override
    public void removeAuthenticationSessionByTabId(String tabId) {
        entity.getAuthenticationSessions().remove(tabId);
        // Removing the last tab removes the root session itself instead of leaving it empty.
        if (entity.getAuthenticationSessions().isEmpty()) {
            session.authenticationSessions().removeRootAuthenticationSession(realm, this);
        } else {
            entity.setTimestamp(InfinispanUserSessionProvider.currentTime());
        }
    }
}
