package org.keycloak.authentication.authenticators.broker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.core.MultivaluedMap;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.UserModel;
import org.keycloak.userprofile.UserProfileContext;
import org.keycloak.userprofile.UserProfileProvider;
import org.keycloak.userprofile.ValidationException;
import org.keycloak.validate.ValidationError;

/**
 * The user reviews the profile the identity provider gave (idp-review-user-profile.ftl): always ("on"), only when
 * the realm's user profile finds something missing ("missing", the default), or never ("off").
 */
public class IdpReviewProfileAuthenticator extends AbstractIdpAuthenticator {

    private static final Logger logger = Logger.getLogger(IdpReviewProfileAuthenticator.class);

    private static final List<String> PROFILE = List.of(UserModel.USERNAME, UserModel.EMAIL, UserModel.FIRST_NAME, UserModel.LAST_NAME);

    @Override
    protected void authenticateImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext userCtx,
            BrokeredIdentityContext brokerContext) {
        if (requiresUpdateProfilePage(context, brokerContext)) {
            logger.debugf("Identity provider '%s' requires update profile action for broker user '%s'.",
                    brokerContext.getIdpConfig().getAlias(), userCtx.getUsername());
            context.challenge(form(context, brokerContext).createForm("idp-review-user-profile.ftl"));
        } else {
            context.success();
        }
    }

    protected boolean requiresUpdateProfilePage(AuthenticationFlowContext context, BrokeredIdentityContext brokerContext) {
        if (Boolean.parseBoolean(context.getAuthenticationSession().getAuthNote(ENFORCE_UPDATE_PROFILE))) {
            return true;
        }
        AuthenticatorConfigModel authenticatorConfig = context.getAuthenticatorConfig();
        String updateProfileFirstLogin = authenticatorConfig == null ? null
                : authenticatorConfig.getConfig().get(IdpReviewProfileAuthenticatorFactory.UPDATE_PROFILE_ON_FIRST_LOGIN);
        if (updateProfileFirstLogin == null || "missing".equals(updateProfileFirstLogin)) {
            try {
                context.getSession().getProvider(UserProfileProvider.class)
                        .create(UserProfileContext.IDP_REVIEW, profile(brokerContext), null).validate();
                return false;
            } catch (ValidationException e) {
                return true;
            }
        }
        return "on".equals(updateProfileFirstLogin);
    }

    /**
     * The reviewed profile, validated by the realm's user profile, replaces the one of the brokered identity.
     */
    @Override
    protected void actionImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext userCtx,
            BrokeredIdentityContext brokerContext) {
        MultivaluedMap<String, String> formData = context.getDecodedFormParameters();
        Map<String, List<String>> attributes = profile(brokerContext);
        for (String name : PROFILE) {
            if (formData.containsKey(name)) {
                attributes.put(name, formData.get(name));
            }
        }
        if (!context.getRealm().isEditUsernameAllowed() && !context.getRealm().isRegistrationEmailAsUsername()
                && userCtx.getModelUsername() != null) {
            attributes.put(UserModel.USERNAME, List.of(userCtx.getModelUsername()));
        }
        try {
            context.getSession().getProvider(UserProfileProvider.class).create(UserProfileContext.IDP_REVIEW, attributes, null).validate();
        } catch (ValidationException e) {
            ValidationError error = e.getErrors().get(0);
            context.getEvent().clone().event(EventType.UPDATE_PROFILE_ERROR).error("invalid_input");
            context.challenge(form(context, brokerContext).setError(error.getMessage(), error.getInputHintWithMessageParameters())
                    .setFormData(formData).createForm("idp-review-user-profile.ftl"));
            return;
        }
        String oldEmail = userCtx.getEmail();
        String newEmail = first(attributes.get(UserModel.EMAIL));
        if (newEmail != null && !newEmail.equalsIgnoreCase(oldEmail)) {
            logger.debugf("Email updated on updateProfile page to '%s' ", newEmail);
            context.getAuthenticationSession().setAuthNote(UPDATE_PROFILE_EMAIL_CHANGED, "true");
        }
        String username = first(attributes.get(UserModel.USERNAME));
        if (context.getRealm().isRegistrationEmailAsUsername() && newEmail != null) {
            username = newEmail;
        }
        if (username != null) {
            userCtx.setModelUsername(username);
        }
        userCtx.setEmail(newEmail);
        userCtx.setFirstName(first(attributes.get(UserModel.FIRST_NAME)));
        userCtx.setLastName(first(attributes.get(UserModel.LAST_NAME)));
        userCtx.saveToAuthenticationSession(context.getAuthenticationSession(), BROKERED_CONTEXT_NOTE);
        logger.debugf("Profile updated successfully after first authentication with identity provider '%s' for broker user '%s'.",
                brokerContext.getIdpConfig().getAlias(), userCtx.getUsername());
        context.getEvent().clone().event(EventType.UPDATE_PROFILE).detail("updated_email", newEmail).success();
        context.success();
    }

    private static LoginFormsProvider form(AuthenticationFlowContext context, BrokeredIdentityContext brokerContext) {
        Map<String, String> user = new HashMap<>();
        user.put("username", brokerContext.getModelUsername() == null ? "" : brokerContext.getModelUsername());
        user.put("email", brokerContext.getEmail() == null ? "" : brokerContext.getEmail());
        user.put("firstName", brokerContext.getFirstName() == null ? "" : brokerContext.getFirstName());
        user.put("lastName", brokerContext.getLastName() == null ? "" : brokerContext.getLastName());
        return context.form().setAttribute("user", user)
                .setAttribute("editUsernameAllowed", context.getRealm().isEditUsernameAllowed() && !context.getRealm().isRegistrationEmailAsUsername())
                .setAttribute("idpAlias", brokerContext.getIdpConfig().getAlias());
    }

    // the profile of the brokered identity, as user profile attributes
    private static Map<String, List<String>> profile(BrokeredIdentityContext brokerContext) {
        Map<String, List<String>> attributes = new HashMap<>(brokerContext.getAttributes());
        if (brokerContext.getModelUsername() != null) {
            attributes.put(UserModel.USERNAME, List.of(brokerContext.getModelUsername()));
        }
        return attributes;
    }

    private static String first(List<String> values) {
        return values == null || values.isEmpty() || values.get(0) == null || values.get(0).isBlank() ? null : values.get(0).trim();
    }
}
