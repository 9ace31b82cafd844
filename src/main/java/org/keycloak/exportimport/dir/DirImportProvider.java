package org.keycloak.exportimport.dir;

import java.io.File;

import org.keycloak.exportimport.ImportProvider;
import org.keycloak.models.KeycloakSession;

public class DirImportProvider implements ImportProvider {

    private final KeycloakSession session;
    private final String dir;
    private final String realmName;
    private final String strategy;

    public DirImportProvider(KeycloakSession session, String dir, String realmName, String strategy) {
        this.session = session;
        this.dir = dir;
        this.realmName = realmName;
        this.strategy = strategy;
    }

    @Override
    public boolean isMasterRealmExported() {
        return dir != null && new File(dir, "master-realm.json").isFile();
    }

    @Override
    public void close() {
    }
}
