package org.keycloak.connections.jpa.updater.liquibase.custom;

import liquibase.change.ChangeMetaData;
import liquibase.change.DatabaseChange;
import liquibase.change.core.CreateIndexChange;

/**
 * The changelog's createIndex.
 */
@DatabaseChange(name = "createIndex", description = "Creates an index on an existing column or set of columns.",
        priority = ChangeMetaData.PRIORITY_DEFAULT + 1, appliesTo = "index")
public class CustomCreateIndexChange extends CreateIndexChange {
}
