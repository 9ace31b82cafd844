/*
 * Registers a fixed list of required action providers on a realm, each through add(). add() skips
 * any alias the realm already has, so repeated calls only fill in missing actions.
 */
package org.keycloak.models.utils;

import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.models.UserModel;

/**
 * The required actions a new realm registers (Authentication > Required actions).
 */
public final class DefaultRequiredActions {

    private DefaultRequiredActions() {
    }

    public static void addActions(RealmModel realm) {
        // Enum-based aliases use the constant's name, such as CONFIGURE_TOTP, while the other
        // entries use lowercase literals. Terms and Conditions and Delete Account start disabled.
        add(realm, UserModel.RequiredAction.CONFIGURE_TOTP.name(), "Configure OTP", true, 10);
        add(realm, UserModel.RequiredAction.TERMS_AND_CONDITIONS.name(), "Terms and Conditions", false, 20);
        add(realm, UserModel.RequiredAction.UPDATE_PASSWORD.name(), "Update Password", true, 30);
        add(realm, UserModel.RequiredAction.UPDATE_PROFILE.name(), "Update Profile", true, 40);
        add(realm, UserModel.RequiredAction.VERIFY_EMAIL.name(), "Verify Email", true, 50);
        add(realm, "delete_account", "Delete Account", false, 60);
        add(realm, "webauthn-register", "Webauthn Register", true, 70);
        add(realm, "webauthn-register-passwordless", "Webauthn Register Passwordless", true, 80);
        add(realm, UserModel.RequiredAction.VERIFY_PROFILE.name(), "Verify Profile", true, 90);
        add(realm, "delete_credential", "Delete Credential", true, 100);
        // Priority 1000 breaks the step of 10 used above, leaving a wide gap after
        // delete_credential at 100.
        add(realm, "update_user_locale", "Update User Locale", true, 1000);
    }

    private static void add(RealmModel realm, String alias, String name, boolean enabled, int priority) {
        if (realm.getRequiredActionProviderByAlias(alias) != null) {
            return;
        }
        RequiredActionProviderModel action = new RequiredActionProviderModel();
        action.setAlias(alias);
        action.setName(name);
        // The provider id is set equal to the alias, and no action registered here is marked as a
        // default action.
        action.setProviderId(alias);
        action.setEnabled(enabled);
        action.setDefaultAction(false);
        action.setPriority(priority);
        realm.addRequiredActionProvider(action);
    }
}
