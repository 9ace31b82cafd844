/*
 * Sets up a server on its first start. createMasterRealm makes the admin realm with fixed
 * defaults. The admin methods add a first administrator to it: either a password user or a
 * confidential client whose service account holds the admin role. The create methods look up the
 * admin realm by its configured name and make it the realm of the session's context. The admin
 * methods need that realm to exist, so on a new install createMasterRealm runs first, and
 * isNewInstall and isNoMasterUser tell the caller which step is needed.
 */
package org.keycloak.services.managers;

import org.jboss.logging.Logger;
import org.keycloak.Config;
import org.keycloak.common.enums.SslRequired;
import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.ClientRepresentation;

/**
 * The first start of the server: the master realm, and the (temporary) admin user of the bootstrap options.
 */
public class ApplianceBootstrap {

    private static final Logger logger = Logger.getLogger(ApplianceBootstrap.class);

    public static final String DEFAULT_TEMP_ADMIN_USERNAME = "temp-admin";

    private final KeycloakSession session;

    public ApplianceBootstrap(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Whether the master realm does not exist yet.
     */
    public boolean isNewInstall() {
        // The realm is found by the configured admin realm name, not a fixed one.
        return session.realms().getRealmByName(Config.getAdminRealm()) == null;
    }

    /**
     * Whether the master realm has no user.
     */
    public boolean isNoMasterUser() {
        RealmModel realm = session.realms().getRealmByName(Config.getAdminRealm());
        // False when the realm is missing, so a new install is not reported as having no master
        // user.
        return realm != null && session.users().getUsersCount(realm, true) == 0;
    }

    public boolean createMasterRealm() {
        // Refuses to run twice instead of changing an existing realm.
        if (!isNewInstall()) {
            throw new IllegalStateException("Can't create default realm as realms already exists");
        }
        String adminRealmName = Config.getAdminRealm();
        logger.infof("Initializing %s realm", adminRealmName);
        RealmModel realm = new RealmManager(session).createRealm(adminRealmName);
        realm.setDisplayName("Keycloak");
        realm.setDisplayNameHtml("<div class=\"kc-logo-text\"><span>Keycloak</span></div>");
        realm.setEnabled(true);
        // Timeouts in seconds: 1800 is 30 minutes idle; the lines below set 1-minute access
        // tokens, 15 minutes for implicit flow, a 10-hour session maximum, and 1, 5 and 30 minutes
        // for codes, user actions and login.
        realm.setSsoSessionIdleTimeout(1800);
        realm.setAccessTokenLifespan(60);
        realm.setAccessTokenLifespanForImplicitFlow(900);
        realm.setSsoSessionMaxLifespan(36000);
        realm.setAccessCodeLifespan(60);
        realm.setAccessCodeLifespanUserAction(300);
        realm.setAccessCodeLifespanLogin(1800);
        // EXTERNAL requires HTTPS except for requests from private addresses.
        realm.setSslRequired(SslRequired.EXTERNAL);
        realm.setRegistrationAllowed(false);
        realm.setRegistrationEmailAsUsername(false);
        // Later code in this session then works against the new realm.
        session.getContext().setRealm(realm);
        return true;
    }

    public boolean createTemporaryMasterRealmAdminUser(String username, String password) {
        return createMasterRealmAdminUser(username, password, true);
    }

    /**
     * Creates an enabled user of the master realm with the {@code admin} role and the password, hashed as the master
     * realm's password policy says.
     *
     * @return false when the master realm already has a user of that name
     */
    public boolean createMasterRealmAdminUser(String username, String password, boolean isTemporary) {
        RealmModel realm = session.realms().getRealmByName(Config.getAdminRealm());
        session.getContext().setRealm(realm);
        // A null or blank name falls back to temp-admin.
        username = username == null || username.isBlank() ? DEFAULT_TEMP_ADMIN_USERNAME : username;
        // An existing name leaves the realm untouched; the error is logged and false returned.
        if (session.users().getUserByUsername(realm, username) != null) {
            logger.errorf("Could not create the admin user: a user named %s already exists in the %s realm", username, realm.getName());
            return false;
        }
        UserModel adminUser = session.users().addUser(realm, username);
        adminUser.setEnabled(true);
        // The attribute marks the user as temporary; a permanent admin gets none.
        if (isTemporary) {
            adminUser.setSingleAttribute(UserModel.IS_TEMP_ADMIN_ATTR_NAME, Boolean.TRUE.toString());
        }
        adminUser.credentialManager().updateCredential(UserCredentialModel.password(password));
        // The role is granted after the user and its password exist.
        adminUser.grantRole(realm.getRole(AdminRoles.ADMIN));
        logger.infof("Created %sadmin user with username %s", isTemporary ? "temporary " : "", adminUser.getUsername());
        return true;
    }

    public boolean createTemporaryMasterRealmAdminService(String clientId, String clientSecret) {
        return createMasterRealmAdminService(clientId, clientSecret, true);
    }

    /**
     * Creates a confidential client of the master realm that has only the client credentials grant, with the given
     * secret, whose service account has the {@code admin} role.
     *
     * @return false when the master realm already has a client of that id
     */
    public boolean createMasterRealmAdminService(String clientId, String clientSecret, boolean isTemporary) {
        RealmModel realm = session.realms().getRealmByName(Config.getAdminRealm());
        session.getContext().setRealm(realm);
        // Same fallback as for users, so an unnamed service gets the client id temp-admin.
        clientId = clientId == null || clientId.isBlank() ? DEFAULT_TEMP_ADMIN_USERNAME : clientId;
        if (realm.getClientByClientId(clientId) != null) {
            logger.errorf("Could not create the admin service: a client with client id %s already exists in the %s realm",
                    clientId, realm.getName());
            return false;
        }
        ClientRepresentation rep = new ClientRepresentation();
        rep.setClientId(clientId);
        rep.setSecret(clientSecret);
        rep.setPublicClient(false);
        // With both flows off and service accounts on, the client can only authenticate with its
        // secret.
        rep.setStandardFlowEnabled(false);
        rep.setDirectAccessGrantsEnabled(false);
        rep.setServiceAccountsEnabled(true);
        ClientModel client = RepresentationToModel.createClient(session, realm, rep);
        if (isTemporary) {
            // Marks the client as temporary, using the same attribute name as temporary users.
            client.setAttribute(UserModel.IS_TEMP_ADMIN_ATTR_NAME, Boolean.TRUE.toString());
        }
        // The service account user is named after the client, e.g. client id "ci-admin" gives
        // "service-account-ci-admin".
        UserModel serviceAccount = session.users().addUser(realm, null, "service-account-" + clientId, true, false);
        serviceAccount.setEnabled(true);
        // The link makes this user the service account of the new client, so tokens from the
        // client credentials grant act as this user with its admin role.
        serviceAccount.setServiceAccountClientLink(client.getId());
        serviceAccount.grantRole(realm.getRole(AdminRoles.ADMIN));
        logger.infof("Created %sadmin service account with client id %s", isTemporary ? "temporary " : "", clientId);
        return true;
    }
}
