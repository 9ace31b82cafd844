/*
 * Keeps root authentication sessions in a map shared through the factory, keyed by id, and returns
 * RootAuthenticationSessionAdapter views over them. Expiry is handled lazily. Creating a session
 * first removes the realm's expired entries. A lookup that finds an expired entry removes it and
 * returns null. A root session counts as expired once its timestamp plus the larger of the realm's
 * login and user-action code lifespans lies in the past.
 */
package org.keycloak.models.sessions.infinispan;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.ConcurrentMap;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.sessions.infinispan.entities.RootAuthenticationSessionEntity;
import org.keycloak.sessions.AuthenticationSessionProvider;
import org.keycloak.sessions.RootAuthenticationSessionModel;

/**
 * The authentication sessions of this node, kept in memory by the factory. A root session expires when it has not
 * been used for the realm's login timeout (Access Code Lifespan Login).
 */
public class InfinispanAuthenticationSessionProvider implements AuthenticationSessionProvider {

    /**
     * One generator is shared by all provider instances, because session ids need bytes that
     * cannot be predicted.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final KeycloakSession session;
    private final ConcurrentMap<String, RootAuthenticationSessionEntity> sessions;

    public InfinispanAuthenticationSessionProvider(KeycloakSession session,
            ConcurrentMap<String, RootAuthenticationSessionEntity> sessions) {
        this.session = session;
        this.sessions = sessions;
    }

    @Override
    public RootAuthenticationSessionModel createRootAuthenticationSession(RealmModel realm) {
        // 24 random bytes encode to 32 URL-safe Base64 characters without padding (24 / 3 × 4 =
        // 32), so the id fits in URLs and cookies without escaping.
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return createRootAuthenticationSession(realm, Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
    }

    @Override
    public RootAuthenticationSessionModel createRootAuthenticationSession(RealmModel realm, String id) {
        // Sweeping here keeps the map bounded for this realm; sessions of other realms are swept
        // only when a session is created in their realm.
        removeExpired(realm);
        RootAuthenticationSessionEntity entity = new RootAuthenticationSessionEntity(id, realm.getId(),
                InfinispanUserSessionProvider.currentTime());
        // put replaces any existing entry with the same id, so reusing an id starts that session
        // afresh.
        sessions.put(id, entity);
        return new RootAuthenticationSessionAdapter(session, realm, entity);
    }

    @Override
    public RootAuthenticationSessionModel getRootAuthenticationSession(RealmModel realm, String authenticationSessionId) {
        // The null check comes first because the factory's map is a ConcurrentHashMap, whose get
        // throws on a null key.
        RootAuthenticationSessionEntity entity = authenticationSessionId == null ? null : sessions.get(authenticationSessionId);
        // A session from another realm is reported as absent, so a session id only resolves within
        // its own realm.
        if (entity == null || !entity.getRealmId().equals(realm.getId())) {
            return null;
        }
        if (isExpired(realm, entity)) {
            sessions.remove(entity.getId());
            return null;
        }
        return new RootAuthenticationSessionAdapter(session, realm, entity);
    }

    @Override
    public void removeRootAuthenticationSession(RealmModel realm, RootAuthenticationSessionModel authenticationSession) {
        // Removes by id alone, without checking the realm.
        sessions.remove(authenticationSession.getId());
    }

    private void removeExpired(RealmModel realm) {
        sessions.values().removeIf(e -> e.getRealmId().equals(realm.getId()) && isExpired(realm, e));
    }

    private static boolean isExpired(RealmModel realm, RootAuthenticationSessionEntity entity) {
        // Example: a login lifespan of 1800 and a user-action lifespan of 300 give 1800. A session
        // stamped at 1000 is expired once the current time exceeds 2800, and is still valid at
        // exactly 2800 because the comparison is strict. If both lifespans are zero or negative,
        // the session never expires.
        int lifespan = Math.max(realm.getAccessCodeLifespanLogin(), realm.getAccessCodeLifespanUserAction());
        return lifespan > 0 && entity.getTimestamp() + lifespan < InfinispanUserSessionProvider.currentTime();
    }

    @Override
    public void close() {
    }
}
