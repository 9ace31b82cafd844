package org.keycloak.exportimport;

import java.io.IOException;

import org.keycloak.provider.Provider;

public interface ExportProvider extends Provider {

    /**
     * Writes the realms (or the configured realm) to the export.
     */
    void exportModel() throws IOException;
}
