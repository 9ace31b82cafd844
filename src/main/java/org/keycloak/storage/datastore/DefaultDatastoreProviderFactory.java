/*
 * Creates a new DefaultDatastoreProvider for each session passed to create. It reads no
 * configuration, has no start-up or shutdown work, and registers with the datastore SPI under the
 * id "legacy".
 */
package org.keycloak.storage.datastore;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.storage.DatastoreProvider;
import org.keycloak.storage.DatastoreProviderFactory;

public class DefaultDatastoreProviderFactory implements DatastoreProviderFactory {

    @Override
    public DatastoreProvider create(KeycloakSession session) {
        return new DefaultDatastoreProvider(session);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "legacy";
    }
}
