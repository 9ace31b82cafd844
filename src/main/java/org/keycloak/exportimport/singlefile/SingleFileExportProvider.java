package org.keycloak.exportimport.singlefile;

import org.keycloak.exportimport.ExportProvider;
import org.keycloak.models.KeycloakSession;

public class SingleFileExportProvider implements ExportProvider {

    private final KeycloakSession session;
    private final String file;
    private final String realmName;

    public SingleFileExportProvider(KeycloakSession session, String file, String realmName) {
        this.session = session;
        this.file = file;
        this.realmName = realmName;
    }

    @Override
    public void close() {
    }
}
