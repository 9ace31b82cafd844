/*
 * Required action that lets the user edit username, email, first and last name, with the realm's
 * user profile deciding what is valid. The challenge page is prefilled by form from the stored
 * user. processAction copies only those four fields from the submission and hands them to the user
 * profile provider, which validates and writes them in one update call. A validation failure logs
 * an error event and re-renders the page from what was submitted, with the first error shown.
 * editUsername gives both paths the same answer on whether the username field is editable.
 */
package org.keycloak.authentication.requiredactions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.UserModel;
import org.keycloak.userprofile.UserProfileContext;
import org.keycloak.userprofile.UserProfileProvider;
import org.keycloak.userprofile.ValidationException;
import org.keycloak.validate.ValidationError;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class UpdateProfile implements RequiredActionProvider, RequiredActionFactory {

    public static final String PROVIDER_ID = "UPDATE_PROFILE";

    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        context.challenge(form(context).createForm("login-update-profile.ftl"));
    }

    /**
     * The submitted attributes (username, email, first and last name) through the user profile of the realm.
     */
    @Override
    public void processAction(RequiredActionContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        Map<String, List<String>> attributes = new HashMap<>();
        // Any other posted field is ignored, and a field that was not posted is left out of the
        // map rather than set to empty.
        for (String name : List.of(UserModel.USERNAME, UserModel.EMAIL, UserModel.FIRST_NAME, UserModel.LAST_NAME)) {
            if (form.containsKey(name)) {
                attributes.put(name, form.get(name));
            }
        }
        UserModel user = context.getUser();
        try {
            // On invalid input update() throws ValidationException, caught below, so success is
            // reached only for a profile the provider accepted.
            context.getSession().getProvider(UserProfileProvider.class)
                    .create(UserProfileContext.UPDATE_PROFILE, attributes, user).update();
        } catch (ValidationException e) {
            // Only the first error is shown, together with its input hint parameters.
            ValidationError error = e.getErrors().get(0);
            context.getEvent().clone().event(EventType.UPDATE_PROFILE_ERROR).user(user).error("invalid_input");
            // The page is refilled from the submitted form data and the user attribute is an empty
            // map, so the user sees what they typed rather than the stored values.
            context.challenge(context.form().setError(error.getMessage(), error.getInputHintWithMessageParameters())
                    .setFormData(form).setAttribute("user", Map.of()).setAttribute("editUsernameAllowed", editUsername(context))
                    .createForm("login-update-profile.ftl"));
            return;
        }
        context.getEvent().clone().event(EventType.UPDATE_PROFILE).user(user).success();
        context.success();
    }

    private static LoginFormsProvider form(RequiredActionContext context) {
        UserModel user = context.getUser();
        Map<String, String> values = new HashMap<>();
        values.put("username", user.getUsername());
        // A null email or name becomes an empty string for the template; the username is passed as
        // is.
        values.put("email", user.getEmail() == null ? "" : user.getEmail());
        values.put("firstName", user.getFirstName() == null ? "" : user.getFirstName());
        values.put("lastName", user.getLastName() == null ? "" : user.getLastName());
        return context.form().setAttribute("user", values).setAttribute("editUsernameAllowed", editUsername(context));
    }

    private static boolean editUsername(RequiredActionContext context) {
        // Editable only when the realm allows editing usernames and does not use the email as
        // username; with email-as-username on, the result is false whatever the other setting.
        return context.getRealm().isEditUsernameAllowed() && !context.getRealm().isRegistrationEmailAsUsername();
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
        return "Update Profile";
    }
}
