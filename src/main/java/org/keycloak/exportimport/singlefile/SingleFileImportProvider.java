package org.keycloak.exportimport.singlefile;

import java.io.File;
import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.exportimport.ImportProvider;
import org.keycloak.models.KeycloakSession;

public class SingleFileImportProvider implements ImportProvider {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final KeycloakSession session;
    private final String file;
    private final String strategy;

    public SingleFileImportProvider(KeycloakSession session, String file, String strategy) {
        this.session = session;
        this.file = file;
        this.strategy = strategy;
    }

    @Override
    public boolean isMasterRealmExported() throws IOException {
        if (file == null) {
            return false;
        }
        JsonNode root = MAPPER.readTree(new File(file));
        if (root.isArray()) {
            for (JsonNode realm : root) {
                if ("master".equals(realm.path("realm").asText(null))) {
                    return true;
                }
            }
            return false;
        }
        return "master".equals(root.path("realm").asText(null));
    }

    @Override
    public void close() {
    }
}
