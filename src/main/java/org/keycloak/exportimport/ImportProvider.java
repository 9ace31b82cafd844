package org.keycloak.exportimport;

import java.io.IOException;

import org.keycloak.provider.Provider;

/**
 * Imports realms from an export (a directory or a single file).
 */
public interface ImportProvider extends Provider {

    boolean isMasterRealmExported() throws IOException;

    /**
     * Imports the realms of the export, with their users.
     */
    void importModel() throws IOException;
}
