/*
 * Runs the server's start-up and shut-down around one shared session factory. startup stores the
 * factory in a static field, creates the master realm on a new install unless a pending import
 * brings it, runs either the export-import import or the import of realm files, may then add the
 * temporary admin user and client, and finally runs an export when one is requested. Each step
 * that touches the store runs in its own transaction. shutdown closes the factory and clears the
 * field, so getSessionFactory returns null again.
 */
package org.keycloak.services.resources;

import jakarta.ws.rs.core.Application;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.Arrays;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;
import org.keycloak.exportimport.ExportImportManager;
import org.keycloak.exportimport.util.ImportUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.services.managers.ApplianceBootstrap;
import org.keycloak.services.util.ObjectMapperResolver;

/**
 * The REST application of the server; starts and stops the session factory with the server.
 */
public abstract class KeycloakApplication extends Application {

    private static final Logger logger = Logger.getLogger(KeycloakApplication.class);

    /**
     * Static so code without the application instance reaches the factory through
     * getSessionFactory; null before startup and after shutdown.
     */
    private static KeycloakSessionFactory sessionFactory;

    public static KeycloakSessionFactory getSessionFactory() {
        return sessionFactory;
    }

    protected void startup(KeycloakSessionFactory factory) {
        // Set first, so the factory is reachable while the steps below run.
        sessionFactory = factory;
        logger.debug("Session factory started");
        ExportImportManager exportImportManager = new ExportImportManager(factory);
        // Worked out before the master realm check: when the pending import includes the master
        // realm, none is created here and the import supplies it.
        boolean importMaster = ExportImportManager.isRunImport() && exportImportManager.isImportMasterIncluded();
        // Its own transaction, finished before any import starts, so the imports run against the
        // master realm made here.
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            ApplianceBootstrap applianceBootstrap = new ApplianceBootstrap(session);
            if (applianceBootstrap.isNewInstall() && !importMaster) {
                applianceBootstrap.createMasterRealm();
            }
        });
        // An export-import run takes precedence; the data/import files are read only when no such
        // import runs and kc.import-realm parses as true.
        if (ExportImportManager.isRunImport()) {
            exportImportManager.runImport();
        } else if (Boolean.parseBoolean(option("kc.import-realm"))) {
            importRealms(factory);
        }
        // Runs after all imports, so a master realm imported with users already has a master user
        // and no bootstrap admin is added.
        KeycloakModelUtils.runJobInTransaction(factory, KeycloakApplication::bootstrap);
        // Export comes last so it includes the realms, users and clients created above.
        if (ExportImportManager.isRunExport()) {
            exportImportManager.runExport();
        }
    }

    // start --import-realm: the realm files under data/import, realms that exist already left as they are
    private static void importRealms(KeycloakSessionFactory factory) {
        // listFiles gives null when the path is not a directory or cannot be read, e.g. when
        // data/import is missing.
        File[] files = Path.of(System.getProperty("kc.home.dir", "."), "data", "import").toFile().listFiles();
        if (files == null) {
            return;
        }
        // Properties a realm file has but RealmRepresentation lacks are skipped instead of failing
        // the read.
        ObjectMapper reader = ObjectMapperResolver.createObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Only .json files, in File's natural order by path name; e.g. a.json is imported before
        // b.json, and readme.txt is skipped.
        Arrays.stream(files).filter(f -> f.getName().endsWith(".json")).sorted().forEach(file -> {
            logger.infof("Importing realms from %s", file);
            // One transaction per file, so each file's realm is stored on its own.
            KeycloakModelUtils.runJobInTransaction(factory, session -> {
                try {
                    ImportUtils.importRealm(session, reader.readValue(file, RealmRepresentation.class), "IGNORE_EXISTING");
                } catch (IOException e) {
                    // Wrapped unchecked because the transaction lambda cannot throw IOException.
                    throw new UncheckedIOException("Could not read " + file, e);
                }
            });
        });
    }

    // First start: the master realm (unless an import brings it), created before the import or the realms of
    // --import-realm, and then while the master realm has no user, the admin of the bootstrap options
    // (KC_BOOTSTRAP_ADMIN_USERNAME / KC_BOOTSTRAP_ADMIN_PASSWORD), when a password is given, and the admin client
    // (KC_BOOTSTRAP_ADMIN_CLIENT_ID / KC_BOOTSTRAP_ADMIN_CLIENT_SECRET), when a secret is given.
    private static void bootstrap(KeycloakSession session) {
        ApplianceBootstrap applianceBootstrap = new ApplianceBootstrap(session);
        // Nothing to do while ApplianceBootstrap still reports a new install or the master realm
        // already has a user.
        if (applianceBootstrap.isNewInstall() || !applianceBootstrap.isNoMasterUser()) {
            return;
        }
        String password = option("kc.bootstrap-admin-password");
        // The admin user is made only when a password is set; the username is passed on as read,
        // possibly null.
        if (password != null) {
            applianceBootstrap.createTemporaryMasterRealmAdminUser(option("kc.bootstrap-admin-username"), password);
        }
        String clientSecret = option("kc.bootstrap-admin-client-secret");
        // Independent of the user step: a secret alone adds the admin client, a password alone
        // adds the user.
        if (clientSecret != null) {
            applianceBootstrap.createTemporaryMasterRealmAdminService(option("kc.bootstrap-admin-client-id"), clientSecret);
        }
    }

    /**
     * Reads the option through MicroProfile Config; an absent option becomes null, which callers
     * take as not set.
     */
    private static String option(String name) {
        return ConfigProvider.getConfig().getOptionalValue(name, String.class).orElse(null);
    }

    protected void shutdown() {
        // The guard makes a second shutdown, or one without startup, a no-op; clearing the field
        // keeps callers from getting a closed factory.
        if (sessionFactory != null) {
            sessionFactory.close();
            sessionFactory = null;
        }
    }
}
