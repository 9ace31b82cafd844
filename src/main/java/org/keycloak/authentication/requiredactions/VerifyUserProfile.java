/*
 * Subclass of UpdateProfile that changes only the challenge. If the user's stored values already
 * satisfy the realm's user profile, the action succeeds with no page; otherwise the inherited
 * update-profile page is shown. processAction is inherited, so a submitted page goes through
 * UpdateProfile's validate-and-update path. valid checks the stored username, email, first and
 * last name with validate(), which writes nothing.
 */
package org.keycloak.authentication.requiredactions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserModel;
import org.keycloak.userprofile.UserProfileContext;
import org.keycloak.userprofile.UserProfileProvider;
import org.keycloak.userprofile.ValidationException;

/**
 * Verify profile: a user with this action whose attributes do not satisfy the realm's user profile (e.g. a newly
 * required attribute) updates them on the update-profile page at login; a valid profile passes without a page.
 */
public class VerifyUserProfile extends UpdateProfile implements RequiredActionProvider, RequiredActionFactory {

    public static final String PROVIDER_ID = "VERIFY_PROFILE";

    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        if (valid(context)) {
            context.success();
            return;
        }
        super.requiredActionChallenge(context);
    }

    private static boolean valid(RequiredActionContext context) {
        UserModel user = context.getUser();
        Map<String, List<String>> attributes = new HashMap<>();
        // The username is always included; email and names only when set, so an unset value is
        // absent rather than empty.
        attributes.put(UserModel.USERNAME, List.of(user.getUsername()));
        if (user.getEmail() != null) {
            attributes.put(UserModel.EMAIL, List.of(user.getEmail()));
        }
        if (user.getFirstName() != null) {
            attributes.put(UserModel.FIRST_NAME, List.of(user.getFirstName()));
        }
        if (user.getLastName() != null) {
            attributes.put(UserModel.LAST_NAME, List.of(user.getLastName()));
        }
        try {
            // Validation only, in the same UPDATE_PROFILE context the inherited update uses.
            context.getSession().getProvider(UserProfileProvider.class).create(UserProfileContext.UPDATE_PROFILE, attributes, user)
                    .validate();
            return true;
        } catch (ValidationException e) {
            // Any validation error means the page is shown.
            return false;
        }
    }

    @Override
    public RequiredActionProvider create(KeycloakSession session) {
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayText() {
        return "Verify Profile";
    }
}
