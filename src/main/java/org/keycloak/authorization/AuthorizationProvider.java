/*
 * Gives access, for one session and realm, to the authorization store and to the policy provider
 * factories the server knows. getStoreFactory looks the store up on the first call and keeps it in
 * a field, so later calls on the same object return it. getLocalStoreFactory and the two policy
 * lookups ask the session again on every call.
 */
package org.keycloak.authorization;

import java.util.stream.Stream;

import org.keycloak.authorization.policy.provider.PolicyProvider;
import org.keycloak.authorization.policy.provider.PolicyProviderFactory;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.cache.authorization.CachedStoreFactoryProvider;
import org.keycloak.provider.Provider;

/**
 * Entry point to Authorization Services for one realm: the policy providers and the authorization store.
 */
public class AuthorizationProvider implements Provider {

    private final KeycloakSession session;
    private final RealmModel realm;
    /**
     * Null until the first getStoreFactory call, then reused for the life of this object.
     */
    private StoreFactory storeFactory;

    public AuthorizationProvider(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    public KeycloakSession getKeycloakSession() {
        return session;
    }

    public RealmModel getRealm() {
        return realm;
    }

    public StoreFactory getStoreFactory() {
        if (storeFactory == null) {
            // Prefers the cached store provider and falls back to the plain StoreFactory when the
            // session offers none.
            StoreFactory cached = session.getProvider(CachedStoreFactoryProvider.class);
            storeFactory = cached != null ? cached : session.getProvider(StoreFactory.class);
        }
        return storeFactory;
    }

    /**
     * Skips both the cached store and the memo field, so it can return a different object than
     * getStoreFactory.
     */
    public StoreFactory getLocalStoreFactory() {
        return session.getProvider(StoreFactory.class);
    }

    public Stream<PolicyProviderFactory> getProviderFactoriesStream() {
        // Every factory registered for PolicyProvider is cast; one of another type would throw
        // ClassCastException while the stream runs.
        return session.getKeycloakSessionFactory().getProviderFactoriesStream(PolicyProvider.class)
                .map(PolicyProviderFactory.class::cast);
    }

    public PolicyProviderFactory getProviderFactory(String type) {
        // The type string picks, by id, one factory registered for PolicyProvider; the result is
        // cast unchecked.
        return (PolicyProviderFactory) session.getKeycloakSessionFactory().getProviderFactory(PolicyProvider.class, type);
    }

    @Override
    public void close() {
    }
}
