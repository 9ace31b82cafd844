/*
 * Imports realms and their users from a directory of JSON exports. importModel lists the directory
 * once and picks the realm files, limited to realmName when it is set. It imports each one through
 * ImportUtils with the given strategy. For each realm actually imported, it reads that realm's
 * users files from the same listing. isMasterRealmExported answers from the file name alone,
 * without reading the file.
 */
package org.keycloak.exportimport.dir;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.exportimport.ImportProvider;
import org.keycloak.exportimport.util.ImportUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.util.ObjectMapperResolver;

/**
 * Reads the {@code <realm>-realm.json} files of the directory (the master realm first), then their
 * {@code <realm>-users-<n>.json} files.
 */
public class DirImportProvider implements ImportProvider {

    /**
     * Unknown JSON properties are ignored, so exports that carry fields these representation
     * classes lack still parse.
     */
    static final ObjectMapper MAPPER = ObjectMapperResolver.createObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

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
        // True only when a directory is set, no other realm is selected, and master-realm.json
        // exists as a regular file.
        return dir != null && (realmName == null || realmName.equals("master")) && new File(dir, "master-realm.json").isFile();
    }

    @Override
    public void importModel() throws IOException {
        File directory = new File(dir == null ? "" : dir);
        File[] files = directory.listFiles();
        // listFiles gives null when the path is missing or not a readable directory, so this is
        // the only check that the directory exists.
        if (files == null) {
            throw new IOException("Directory " + directory + " not found: --dir is required");
        }
        // master-realm.json sorts before every other file, so the master realm is imported first
        // and the rest follow in name order, e.g. master, acme, zeta.
        List<File> realmFiles = Arrays.stream(files).filter(f -> f.getName().endsWith("-realm.json"))
                .filter(f -> realmName == null || f.getName().equals(realmName + "-realm.json"))
                .sorted((a, b) -> a.getName().equals("master-realm.json") ? -1 : b.getName().equals("master-realm.json") ? 1
                        : a.getName().compareTo(b.getName())).toList();
        for (File realmFile : realmFiles) {
            RealmRepresentation rep = MAPPER.readValue(realmFile, RealmRepresentation.class);
            // A realm skipped by the strategy (it exists and is not overwritten) also skips its
            // users files.
            if (!ImportUtils.importRealm(session, rep, strategy)) {
                continue;
            }
            // Users files are matched on the realm name read from the file, not on the realm
            // file's name, and read in plain string order, so acme-users-10.json comes before
            // acme-users-2.json.
            String prefix = rep.getRealm() + "-users-";
            for (File usersFile : Arrays.stream(files).filter(f -> f.getName().startsWith(prefix) && f.getName().endsWith(".json"))
                    .sorted().toList()) {
                JsonNode users = MAPPER.readTree(usersFile).path("users");
                ImportUtils.importUsers(session, rep.getRealm(), Arrays.asList(MAPPER.treeToValue(users, UserRepresentation[].class)));
            }
        }
    }

    @Override
    public void close() {
    }
}
