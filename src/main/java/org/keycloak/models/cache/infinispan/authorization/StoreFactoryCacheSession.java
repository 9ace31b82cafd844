package org.keycloak.models.cache.infinispan.authorization;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.cache.authorization.CachedStoreFactoryProvider;

public class StoreFactoryCacheSession implements CachedStoreFactoryProvider {

    private final KeycloakSession session;
    private boolean readOnly;

    public StoreFactoryCacheSession(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public void close() {
    }
}
