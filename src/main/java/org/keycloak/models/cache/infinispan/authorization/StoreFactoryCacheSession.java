/*
 * A CachedStoreFactoryProvider that forwards resource-server lookups, creation and removal, entity
 * find, persist and remove, and JPQL queries to the session's StoreFactory. The only state it
 * keeps itself is the session reference and a read-only flag.
 */
package org.keycloak.models.cache.infinispan.authorization;

import jakarta.persistence.TypedQuery;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.cache.authorization.CachedStoreFactoryProvider;

/**
 * The authorization store seen through the cache; nothing is cached across requests here: every call goes to the
 * store of the session (the JPA entities, which the persistence context keeps for the transaction).
 */
public class StoreFactoryCacheSession implements CachedStoreFactoryProvider {

    private final KeycloakSession session;
    /**
     * Starts false. Only setReadOnly and isReadOnly touch it, and none of the forwarding methods
     * here read it.
     */
    private boolean readOnly;

    public StoreFactoryCacheSession(KeycloakSession session) {
        this.session = session;
    }

    /**
     * The StoreFactory is fetched from the session on every call instead of being held in a field.
     * Each forwarded call therefore goes to whichever provider the session returns at that moment.
     */
    private StoreFactory delegate() {
        return session.getProvider(StoreFactory.class);
    }

    @Override
    public ResourceServerEntity findResourceServer(String clientId) {
        return delegate().findResourceServer(clientId);
    }

    @Override
    public ResourceServerEntity createResourceServer(String clientId) {
        return delegate().createResourceServer(clientId);
    }

    @Override
    public void removeResourceServer(String clientId) {
        delegate().removeResourceServer(clientId);
    }

    @Override
    public <T> T find(Class<T> type, String id) {
        return delegate().find(type, id);
    }

    @Override
    public void persist(Object entity) {
        delegate().persist(entity);
    }

    @Override
    public void remove(Object entity) {
        delegate().remove(entity);
    }

    @Override
    public <T> TypedQuery<T> query(String jpql, Class<T> type) {
        return delegate().query(jpql, type);
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Nothing is released here, because this object opens nothing of its own.
     */
    @Override
    public void close() {
    }
}
