/*
 * Records failed logins per realm and user in a concurrent map that the factory hands to every
 * provider it creates, so counts outlive a single request on this node. Each call keys the map by
 * a LoginFailureKey built from the realm id and the user id. The adapters returned wrap the stored
 * entity itself, so changes made through them land in the shared map without a separate save.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.concurrent.ConcurrentMap;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserLoginFailureModel;
import org.keycloak.models.UserLoginFailureProvider;
import org.keycloak.models.sessions.infinispan.entities.LoginFailureEntity;
import org.keycloak.models.sessions.infinispan.entities.LoginFailureKey;

/**
 * The login failures of this node, kept in memory by the factory.
 */
public class InfinispanUserLoginFailureProvider implements UserLoginFailureProvider {

    private final KeycloakSession session;
    private final ConcurrentMap<LoginFailureKey, LoginFailureEntity> failures;

    public InfinispanUserLoginFailureProvider(KeycloakSession session, ConcurrentMap<LoginFailureKey, LoginFailureEntity> failures) {
        this.session = session;
        this.failures = failures;
    }

    @Override
    public UserLoginFailureModel getUserLoginFailure(RealmModel realm, String userId) {
        LoginFailureEntity entity = failures.get(new LoginFailureKey(realm.getId(), userId));
        // Null means no failure has been recorded for this user in this realm.
        return entity == null ? null : new UserLoginFailureAdapter(entity);
    }

    @Override
    public UserLoginFailureModel addUserLoginFailure(RealmModel realm, String userId) {
        // computeIfAbsent makes adding idempotent: a second call for the same realm and user
        // returns the existing entity with its counts, and concurrent callers receive the same
        // entity.
        LoginFailureEntity entity = failures.computeIfAbsent(new LoginFailureKey(realm.getId(), userId),
                key -> new LoginFailureEntity(key.realmId(), key.userId()));
        return new UserLoginFailureAdapter(entity);
    }

    @Override
    public void removeUserLoginFailure(RealmModel realm, String userId) {
        failures.remove(new LoginFailureKey(realm.getId(), userId));
    }

    @Override
    public void removeAllUserLoginFailures(RealmModel realm) {
        // Scans every key of every realm, comparing realm ids, so its cost grows with the whole
        // map.
        failures.keySet().removeIf(key -> key.realmId().equals(realm.getId()));
    }

    @Override
    public void close() {
    }
}
