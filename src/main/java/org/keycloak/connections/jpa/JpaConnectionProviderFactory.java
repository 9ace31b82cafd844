package org.keycloak.connections.jpa;

import java.sql.Connection;

import org.keycloak.provider.ProviderFactory;

public interface JpaConnectionProviderFactory extends ProviderFactory<JpaConnectionProvider> {

    /** A new JDBC connection to the database; the caller closes it. */
    Connection getConnection();

    String getSchema();
}
