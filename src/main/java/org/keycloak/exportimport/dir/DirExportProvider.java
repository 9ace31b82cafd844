package org.keycloak.exportimport.dir;

import org.keycloak.exportimport.ExportProvider;
import org.keycloak.models.KeycloakSession;

public class DirExportProvider implements ExportProvider {

    private final KeycloakSession session;
    private final String dir;
    private final String realmName;
    private final String usersExportStrategy;
    private final int usersPerFile;

    public DirExportProvider(KeycloakSession session, String dir, String realmName, String usersExportStrategy, int usersPerFile) {
        this.session = session;
        this.dir = dir;
        this.realmName = realmName;
        this.usersExportStrategy = usersExportStrategy;
        this.usersPerFile = usersPerFile;
    }

    @Override
    public void close() {
    }
}
