/*
 * Backs a user federation component with a Kerberos KDC. A username lookup first probes the KDC
 * with a throwaway password, and only if the principal exists does it create a local user linked
 * to this component. validate keeps a linked user only while its stored principal matches the one
 * computed from the current config. Both the probe and password checks go through login, which
 * runs a JAAS Krb5LoginModule with the given principal and password and then logs out at once.
 */
package org.keycloak.federation.kerberos;

import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.jboss.logging.Logger;
import org.keycloak.component.ComponentModel;
import org.keycloak.credential.CredentialInput;
import org.keycloak.credential.CredentialInputUpdater;
import org.keycloak.credential.CredentialInputValidator;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.storage.UserStorageProvider;
import org.keycloak.storage.user.UserLookupProvider;

/**
 * Users of a Kerberos realm: a username the KDC knows is imported at its first login (e-mail
 * {@code username@realm}, its principal in the KERBEROS_PRINCIPAL attribute), and its password is checked by a JAAS
 * Kerberos login as {@code username@REALM} (the KDC is the one of the JDK's krb5.conf).
 */
public class KerberosFederationProvider implements UserStorageProvider, UserLookupProvider, CredentialInputValidator, CredentialInputUpdater {

    private static final Logger logger = Logger.getLogger(KerberosFederationProvider.class);

    /**
     * The user attribute that holds the principal recorded at import; validate compares it with
     * the current principal.
     */
    public static final String KERBEROS_PRINCIPAL = "KERBEROS_PRINCIPAL";

    private final KeycloakSession session;
    private final ComponentModel model;

    public KerberosFederationProvider(KeycloakSession session, ComponentModel model) {
        this.session = session;
        this.model = model;
    }

    public ComponentModel getModel() {
        return model;
    }

    private String principal(String username) {
        // The realm keeps its configured case here, while the e-mail set at import lowercases it.
        return username + "@" + model.get("kerberosRealm");
    }

    private boolean allowPasswordAuthentication() {
        // A missing value, or any text other than true (case ignored), turns password
        // authentication off.
        return Boolean.parseBoolean(model.get("allowPasswordAuthentication"));
    }

    @Override
    public UserModel getUserByUsername(RealmModel realm, String username) {
        // With password authentication off, no KDC call is made and no user is found.
        if (!allowPasswordAuthentication() || !isUserAvailable(username)) {
            return null;
        }
        // Each successful lookup adds a new local user through the UserProvider, enabled and
        // linked to this component by its id.
        UserModel user = session.getProvider(UserProvider.class).addUser(realm, username);
        user.setEnabled(true);
        user.setEmail(username + "@" + model.get("kerberosRealm").toLowerCase());
        user.setFederationLink(model.getId());
        user.setSingleAttribute(KERBEROS_PRINCIPAL, principal(username));
        // With updateProfileFirstLogin true, the new user must update the profile on first login.
        if (Boolean.parseBoolean(model.get("updateProfileFirstLogin"))) {
            user.addRequiredAction(UserModel.RequiredAction.UPDATE_PROFILE);
        }
        return user;
    }

    @Override
    public UserModel getUserByEmail(RealmModel realm, String email) {
        // This provider never finds users by e-mail.
        return null;
    }

    @Override
    public UserModel validate(RealmModel realm, UserModel user) {
        // A user imported under one kerberosRealm keeps that principal in its attribute. After the
        // setting changes, the recomputed principal differs and the user is dropped (null).
        return principal(user.getUsername()).equals(user.getFirstAttribute(KERBEROS_PRINCIPAL)) ? user : null;
    }

    @Override
    public boolean supportsCredentialType(String credentialType) {
        return CredentialModel.PASSWORD.equals(credentialType);
    }

    @Override
    public boolean isConfiguredFor(RealmModel realm, UserModel user, String credentialType) {
        // Depends only on the component config, not on the user: while password authentication is
        // on, every user counts as having a password here.
        return supportsCredentialType(credentialType) && allowPasswordAuthentication();
    }

    @Override
    public boolean isValid(RealmModel realm, UserModel user, CredentialInput input) {
        if (!supportsCredentialType(input.getType()) || !allowPasswordAuthentication()) {
            return false;
        }
        try {
            // A login that returns means the KDC accepted the password. Only a LoginException maps
            // to false; other exceptions propagate.
            login(user.getUsername(), input.getChallengeResponse());
            return true;
        } catch (LoginException e) {
            logger.debugf("Kerberos login of %s failed: %s", user.getUsername(), e.getMessage());
            return false;
        }
    }

    /**
     * READ_ONLY: refused (the password is changed with the Kerberos server); UNSYNCED: false, stored locally.
     */
    @Override
    public boolean updateCredential(RealmModel realm, UserModel user, CredentialInput input) {
        // A password change fails unless editMode is UNSYNCED. Other credential types, and
        // passwords in UNSYNCED mode, return false, so this provider stores nothing.
        if (supportsCredentialType(input.getType()) && !"UNSYNCED".equals(model.get("editMode"))) {
            throw new ModelException("Can't change password in Keycloak database. Change password with your Kerberos server");
        }
        return false;
    }

    // a login with a wrong password tells a principal the KDC does not know from a wrong password
    private boolean isUserAvailable(String username) {
        try {
            // The nanoTime suffix makes the password differ on each call.
            login(username, "not-the-password-" + System.nanoTime());
            return true;
        } catch (LoginException e) {
            String message = String.valueOf(e.getMessage());
            // The messages are matched as substrings. Any other wording, including a null message
            // (which String.valueOf turns into "null"), falls through to the exception below.
            if (message.contains("Client not found in Kerberos database")) {
                return false;
            }
            if (message.contains("Pre-authentication information was invalid") || message.contains("Integrity check on decrypted field failed")) {
                return true;
            }
            // Any other failure, such as a KDC that can't be reached, stops the lookup instead of
            // reporting the user as absent.
            throw new ModelException("Kerberos unreachable: " + message, e);
        }
    }

    private void login(String username, String password) throws LoginException {
        // The configuration is built on each call and returns the same entry for any name, so the
        // name given to LoginContext has no effect on which module runs.
        Configuration config = new Configuration() {
            @Override
            public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
                // Sets storeKey to true. debug is true only when the component's debug value
                // parses as true.
                return new AppConfigurationEntry[] { new AppConfigurationEntry("com.sun.security.auth.module.Krb5LoginModule",
                        AppConfigurationEntry.LoginModuleControlFlag.REQUIRED,
                        Map.of("storeKey", "true", "debug", String.valueOf(Boolean.parseBoolean(model.get("debug"))))) };
            }
        };
        // The handler answers the module's name prompt with the full principal and its password
        // prompt with the given password; any other callback makes the login fail.
        LoginContext context = new LoginContext("kerberos", null, callbacks -> {
            for (Callback callback : callbacks) {
                if (callback instanceof NameCallback name) {
                    name.setName(principal(username));
                } else if (callback instanceof PasswordCallback passwordCallback) {
                    // A null password is sent as an empty one.
                    passwordCallback.setPassword(password == null ? new char[0] : password.toCharArray());
                } else {
                    throw new UnsupportedCallbackException(callback);
                }
            }
        }, config);
        // Logs out right after a successful login: only the outcome is used, and this provider
        // keeps no subject or ticket.
        context.login();
        context.logout();
    }

    @Override
    public void close() {
    }
}
