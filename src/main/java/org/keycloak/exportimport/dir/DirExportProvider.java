/*
 * Exports realms from the session into JSON files in a directory, using the settings its factory
 * passes in. exportModel checks or creates the directory and picks either all realms or the one
 * named. For each realm it sets it as the context realm and writes the realm representation. For
 * the same_file and different_files strategies it then collects the realm's users and writes them
 * in chunks. realmOrFail resolves a realm by name and throws IllegalStateException when none
 * exists.
 */
package org.keycloak.exportimport.dir;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import org.jboss.logging.Logger;
import org.keycloak.exportimport.ExportProvider;
import org.keycloak.exportimport.util.ExportUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.util.ObjectMapperResolver;

/**
 * Writes each realm to {@code <realm>-realm.json} in the directory; the users by the users export strategy: left out
 * (skip), in the realm file (realm_file), in {@code <realm>-users-0.json} (same_file) or in files of
 * {@code users-per-file} users, {@code <realm>-users-<n>.json} (different_files).
 */
public class DirExportProvider implements ExportProvider {

    private static final Logger logger = Logger.getLogger(DirExportProvider.class);

    /**
     * Shared mapper with indented output, visible within the package.
     */
    static final ObjectMapper MAPPER = ObjectMapperResolver.createObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);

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
    public void exportModel() throws IOException {
        if (dir == null) {
            throw new IllegalStateException("Directory not given: --dir is required");
        }
        File directory = new File(dir);
        // An existing directory is used as is; otherwise mkdirs is tried, and failure, such as
        // when the path is an existing file, throws IOException.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Could not create directory " + directory);
        }
        // Lower-casing lets DIFFERENT_FILES match; any value other than realm_file, same_file or
        // different_files writes realm files only, as skip does.
        String strategy = usersExportStrategy.toLowerCase();
        List<RealmModel> realms = realmName == null ? session.realms().getRealmsStream().toList()
                : List.of(realmOrFail(session, realmName));
        for (RealmModel realm : realms) {
            // The realm becomes the context realm before its export code runs.
            session.getContext().setRealm(realm);
            logger.infof("Exporting realm '%s' to %s", realm.getName(), directory);
            // Users go into the realm file only with the realm_file strategy.
            RealmRepresentation rep = ExportUtils.exportRealm(session, realm, strategy.equals("realm_file"));
            MAPPER.writeValue(new File(directory, realm.getName() + "-realm.json"), rep);
            if (strategy.equals("same_file") || strategy.equals("different_files")) {
                // All of the realm's users are built in memory before any user file is written.
                List<UserRepresentation> users = ExportUtils.usersStream(session, realm)
                        .map(user -> ExportUtils.exportUser(session, realm, user)).toList();
                // With 120 users and 50 per file, different_files writes -users-0 (0 to 49),
                // -users-1 (50 to 99) and -users-2 (100 to 119); same_file puts all 120 into
                // -users-0; a realm with no users gets no user file.
                int perFile = strategy.equals("same_file") ? Math.max(users.size(), 1) : usersPerFile;
                for (int i = 0, file = 0; i < users.size(); i += perFile, file++) {
                    MAPPER.writeValue(new File(directory, realm.getName() + "-users-" + file + ".json"),
                            Map.of("realm", realm.getName(), "users", users.subList(i, Math.min(i + perFile, users.size()))));
                }
            }
        }
    }

    static RealmModel realmOrFail(KeycloakSession session, String name) {
        RealmModel realm = session.realms().getRealmByName(name);
        if (realm == null) {
            throw new IllegalStateException("Realm '" + name + "' not found");
        }
        return realm;
    }

    @Override
    public void close() {
    }
}
