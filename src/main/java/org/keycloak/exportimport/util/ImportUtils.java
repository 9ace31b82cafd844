package org.keycloak.exportimport.util;

import java.util.List;

import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.managers.RealmManager;

/**
 * Imports exported realms: a realm that exists already is replaced with strategy OVERWRITE_EXISTING and kept with
 * IGNORE_EXISTING.
 */
public final class ImportUtils {

    private static final Logger logger = Logger.getLogger(ImportUtils.class);

    private ImportUtils() {
    }

    /**
     * Whether the strategy (OVERWRITE_EXISTING or IGNORE_EXISTING, or the {@code override} option's true or false)
     * replaces existing realms.
     */
    public static boolean isOverwrite(String strategy) {
        return strategy == null || "true".equals(strategy) || "OVERWRITE_EXISTING".equals(strategy);
    }

    /**
     * @return whether the realm was imported
     */
    public static boolean importRealm(KeycloakSession session, RealmRepresentation rep, String strategy) {
        RealmManager manager = new RealmManager(session);
        RealmModel existing = manager.getRealmByName(rep.getRealm());
        if (existing != null) {
            if (!isOverwrite(strategy)) {
                logger.infof("Realm '%s' already exists. Import skipped", rep.getRealm());
                return false;
            }
            logger.infof("Realm '%s' already exists. Removing it before import", rep.getRealm());
            manager.removeRealm(existing);
        }
        manager.importRealm(rep);
        logger.infof("Realm '%s' imported", rep.getRealm());
        return true;
    }

    /**
     * Adds the users of a users file to their (imported) realm.
     */
    public static void importUsers(KeycloakSession session, String realmName, List<UserRepresentation> users) {
        RealmModel realm = session.realms().getRealmByName(realmName);
        session.getContext().setRealm(realm);
        for (UserRepresentation user : users) {
            RepresentationToModel.createUser(session, realm, user);
        }
    }
}
