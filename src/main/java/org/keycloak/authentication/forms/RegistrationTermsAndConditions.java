/*
 * Adds a terms-and-conditions checkbox to registration. buildPage flags the template to show the
 * terms, and validate rejects the submission unless a termsAccepted field was posted. success
 * records the acceptance time on the new user under the attribute key of the TermsAndConditions
 * required action. It has no settings and is its own factory.
 */
package org.keycloak.authentication.forms;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.FormAction;
import org.keycloak.authentication.FormActionFactory;
import org.keycloak.authentication.FormContext;
import org.keycloak.authentication.ValidationContext;
import org.keycloak.authentication.requiredactions.TermsAndConditions;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Registration: the terms and conditions, to be accepted on the page; the user keeps when they were accepted.
 */
public class RegistrationTermsAndConditions implements FormAction, FormActionFactory {

    public static final String PROVIDER_ID = "registration-terms-and-conditions";

    /**
     * Empty because the action has no settings; isConfigurable returns false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public void buildPage(FormContext context, LoginFormsProvider form) {
        form.setAttribute("termsAcceptanceRequired", true);
    }

    @Override
    public void validate(ValidationContext context) {
        // Only the field's presence is checked, not its value, so any posted termsAccepted, even
        // an empty one, counts as accepted.
        if (!context.getDecodedFormParameters().containsKey("termsAccepted")) {
            // Records a REGISTER error on a cloned event builder, then shows the form again with
            // its values and the termsAcceptanceRequired message.
            context.getEvent().clone().event(EventType.REGISTER).error("invalid_registration");
            context.validationError(context.getDecodedFormParameters(), "termsAcceptanceRequired");
            return;
        }
        context.success();
    }

    @Override
    public void success(FormContext context) {
        // context.getUser() must already hold the new user, which RegistrationUserCreation.success
        // sets, so this action has to succeed after that one. The value is whole seconds since the
        // epoch as one string; for example, 1700000000123 ms is stored as "1700000000".
        context.getUser().setAttribute(TermsAndConditions.USER_ATTRIBUTE,
                List.of(Long.toString(System.currentTimeMillis() / 1000)));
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
        return "Terms and conditions";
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
        return "Asks the user to accept terms and conditions before submitting its registration form.";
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
