/*
 * Reads a realm export file that holds either one realm object or an array of realms.
 * isMasterRealmExported only scans the JSON tree for a realm named master. importModel converts
 * every entry to a RealmRepresentation and hands them, master first, to ImportUtils.importRealm
 * with the configured strategy.
 */
package org.keycloak.exportimport.singlefile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.exportimport.ImportProvider;
import org.keycloak.exportimport.util.ImportUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.services.util.ObjectMapperResolver;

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
        // Unlike importModel, a missing file name gives false here instead of failing.
        if (file == null) {
            return false;
        }
        JsonNode root = MAPPER.readTree(new File(file));
        if (root.isArray()) {
            for (JsonNode realm : root) {
                // path and asText(null) give null for an entry with no realm field, so such an
                // entry never matches.
                if ("master".equals(realm.path("realm").asText(null))) {
                    return true;
                }
            }
            return false;
        }
        return "master".equals(root.path("realm").asText(null));
    }

    /**
     * Imports the realm object, or each realm of the array (the master realm first).
     */
    @Override
    public void importModel() throws IOException {
        if (file == null) {
            throw new IllegalStateException("File not given: --file is required");
        }
        // Unknown fields are ignored, so a file carrying properties that RealmRepresentation lacks
        // still imports.
        ObjectMapper reader = ObjectMapperResolver.createObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JsonNode root = reader.readTree(new File(file));
        List<RealmRepresentation> realms = new ArrayList<>();
        for (JsonNode realm : root.isArray() ? root : List.of(root)) {
            RealmRepresentation rep = reader.treeToValue(realm, RealmRepresentation.class);
            // Master goes to index 0 and every other realm is appended. Example: the array [a,
            // master, b] gives [a], then [master, a], then [master, a, b].
            realms.add("master".equals(rep.getRealm()) ? 0 : realms.size(), rep);
        }
        // Realms are imported one at a time. An existing realm is replaced or kept as the strategy
        // says, and an exception stops the realms that remain.
        for (RealmRepresentation rep : realms) {
            ImportUtils.importRealm(session, rep, strategy);
        }
    }

    @Override
    public void close() {
    }
}
