/*
 * Validates and creates the registering user. validate builds an attribute map from the posted
 * username, email and name fields and runs the realm's user profile validation in the REGISTRATION
 * context. success creates the user from that same map, applies the profile, sets the user on the
 * context, passes any organization invitation note to its handler, and records a REGISTER event.
 * attributes() is rebuilt from the form each time rather than stored, and the username put on
 * events comes from it too. The user set here is what later success steps, such as the terms
 * action, read through context.getUser().
 */
package org.keycloak.authentication.forms;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.Config;
import org.keycloak.authentication.FormAction;
import org.keycloak.authentication.FormActionFactory;
import org.keycloak.authentication.FormContext;
import org.keycloak.authentication.ValidationContext;
import org.keycloak.authentication.actiontoken.inviteorg.InviteOrgActionToken;
import org.keycloak.authentication.actiontoken.inviteorg.InviteOrgActionTokenHandler;
import org.keycloak.events.EventType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.userprofile.UserProfileContext;
import org.keycloak.userprofile.UserProfileProvider;
import org.keycloak.userprofile.ValidationException;
import org.keycloak.validate.ValidationError;

/**
 * Registration: the user, created from the attributes of the page through the user profile of the realm.
 */
public class RegistrationUserCreation implements FormAction, FormActionFactory {

    public static final String PROVIDER_ID = "registration-user-creation";

    /**
     * Empty because the action has no settings; isConfigurable returns false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /**
     * The submitted attributes (the email as username when the realm says so) through the user profile of the realm.
     */
    @Override
    public void validate(ValidationContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        // Details are set before validation, so the error event cloned on failure also carries the
        // attempted username and email.
        context.getEvent().detail("username", username(context)).detail("email", form.getFirst(UserModel.EMAIL));
        try {
            // The profile is created with a null user because the user does not exist yet;
            // validate() throws ValidationException when any attribute fails.
            context.getSession().getProvider(UserProfileProvider.class)
                    .create(UserProfileContext.REGISTRATION, attributes(context), null).validate();
        } catch (ValidationException e) {
            // Only the first error is reported. Its message key and input-hint parameters go back
            // to the form along with the submitted values.
            ValidationError error = e.getErrors().get(0);
            context.getEvent().clone().event(EventType.REGISTER).error("invalid_registration");
            context.validationError(form, error.getMessage(), error.getInputHintWithMessageParameters());
            return;
        }
        context.success();
    }

    @Override
    public void success(FormContext context) {
        // The username is trimmed before the user is created; for example, " alice " becomes
        // "alice". validate has already passed by this point.
        UserModel user = context.getSession().users().addUser(context.getRealm(), username(context).trim());
        // New users are enabled at once.
        user.setEnabled(true);
        // The same attribute map is applied with update(), now bound to the created user, which
        // writes email and names onto it.
        context.getSession().getProvider(UserProfileProvider.class)
                .create(UserProfileContext.REGISTRATION, attributes(context), user).update();
        // Makes the new user visible to later success steps that call context.getUser().
        context.setUser(user);
        // The handler receives whatever invitation token note the authentication session holds,
        // together with the new user.
        InviteOrgActionTokenHandler.joinOnRegistration(context.getSession(), context.getRealm(),
                context.getAuthenticationSession().getAuthNote(InviteOrgActionToken.TOKEN_TYPE), user);
        context.getAuthenticationSession().setClientNote("login_hint", user.getUsername());
        // The success event is cloned and typed REGISTER, carrying the stored username and email
        // of the created user.
        context.getEvent().clone().event(EventType.REGISTER).user(user).detail("username", user.getUsername())
                .detail("email", user.getEmail()).success();
    }

    /**
     * Copies only username, email, firstName and lastName from the form. Absent keys are skipped,
     * so the profile sees them as not submitted, and other posted fields are left out. When the
     * realm uses email as username, username is replaced by the email values, or by an empty list
     * when no email was posted. Example: form username=x and email=E gives username [E].
     */
    private static Map<String, List<String>> attributes(FormContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        Map<String, List<String>> attributes = new HashMap<>();
        for (String name : List.of(UserModel.USERNAME, UserModel.EMAIL, UserModel.FIRST_NAME, UserModel.LAST_NAME)) {
            if (form.containsKey(name)) {
                attributes.put(name, form.get(name));
            }
        }
        if (context.getRealm().isRegistrationEmailAsUsername()) {
            attributes.put(UserModel.USERNAME, form.get(UserModel.EMAIL) == null ? List.of() : form.get(UserModel.EMAIL));
        }
        return attributes;
    }

    /**
     * Returns the first username value from attributes(), so it follows the email-as-username
     * rule. Returns null when no username was posted or the list is empty.
     */
    private static String username(FormContext context) {
        List<String> username = attributes(context).get(UserModel.USERNAME);
        return username == null || username.isEmpty() ? null : username.get(0);
    }

    @Override
    public FormAction create(KeycloakSession session) {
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
    public String getDisplayType() {
        return "Registration User Profile Creation";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "This action must always be first! Validates the username and user profile of the user in "
                + "validation phase. In success phase, this will create the user in the database including his "
                + "user profile.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public boolean requiresUser() {
        return false;
    }
}
