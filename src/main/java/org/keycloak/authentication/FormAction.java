package org.keycloak.authentication;

import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.provider.Provider;

/**
 * Validates and processes part of a form (e.g. the password fields of the registration page).
 */
public interface FormAction extends Provider {

    /**
     * Adds what the action needs to the page (e.g. the reCAPTCHA site key) before it is rendered.
     */
    default void buildPage(FormContext context, LoginFormsProvider form) {
    }

    /**
     * Checks the submitted form; every action of the form validates before any succeeds.
     */
    void validate(ValidationContext context);

    /**
     * The form is valid: the action does its work (e.g. creates the user, stores the password).
     */
    void success(FormContext context);

    boolean requiresUser();
}
