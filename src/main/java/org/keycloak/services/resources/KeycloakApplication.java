package org.keycloak.services.resources;

import jakarta.ws.rs.core.Application;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.managers.ApplianceBootstrap;

/**
 * The REST application of the server; starts and stops the session factory with the server.
 */
public abstract class KeycloakApplication extends Application {

    private static final Logger logger = Logger.getLogger(KeycloakApplication.class);

    private static KeycloakSessionFactory sessionFactory;

    public static KeycloakSessionFactory getSessionFactory() {
        return sessionFactory;
    }

    protected void startup(KeycloakSessionFactory factory) {
        sessionFactory = factory;
        logger.debug("Session factory started");
        KeycloakModelUtils.runJobInTransaction(factory, KeycloakApplication::bootstrap);
    }

    // First start: the master realm; while the master realm has no user, the admin of the bootstrap options
    // (KC_BOOTSTRAP_ADMIN_USERNAME / KC_BOOTSTRAP_ADMIN_PASSWORD), when a password is given, and the admin client
    // (KC_BOOTSTRAP_ADMIN_CLIENT_ID / KC_BOOTSTRAP_ADMIN_CLIENT_SECRET), when a secret is given.
    private static void bootstrap(KeycloakSession session) {
        ApplianceBootstrap applianceBootstrap = new ApplianceBootstrap(session);
        if (applianceBootstrap.isNewInstall()) {
            applianceBootstrap.createMasterRealm();
        }
        if (!applianceBootstrap.isNoMasterUser()) {
            return;
        }
        String password = option("kc.bootstrap-admin-password");
        if (password != null) {
            applianceBootstrap.createTemporaryMasterRealmAdminUser(option("kc.bootstrap-admin-username"), password);
        }
        String clientSecret = option("kc.bootstrap-admin-client-secret");
        if (clientSecret != null) {
            applianceBootstrap.createTemporaryMasterRealmAdminService(option("kc.bootstrap-admin-client-id"), clientSecret);
        }
    }

    private static String option(String name) {
        return ConfigProvider.getConfig().getOptionalValue(name, String.class).orElse(null);
    }

    protected void shutdown() {
        if (sessionFactory != null) {
            sessionFactory.close();
            sessionFactory = null;
        }
    }
}
