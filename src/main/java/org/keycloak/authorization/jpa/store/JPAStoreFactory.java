package org.keycloak.authorization.jpa.store;

import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;

public class JPAStoreFactory implements StoreFactory {

    private final KeycloakSession session;
    private boolean readOnly;

    public JPAStoreFactory(KeycloakSession session) {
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
