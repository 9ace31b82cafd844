/*
 * Renders the register.ftl registration form and registers itself as its own factory under
 * "registration-page-form". It has no options, no state and no lifecycle work, and create returns
 * the same instance every time.
 */
package org.keycloak.authentication.forms;

import java.util.List;

import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.FormAuthenticator;
import org.keycloak.authentication.FormAuthenticatorFactory;
import org.keycloak.authentication.FormContext;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * The registration page, with the parts the form actions of the registration form flow add to it.
 */
public class RegistrationPage implements FormAuthenticator, FormAuthenticatorFactory {

    public static final String PROVIDER_ID = "registration-page-form";

    /**
     * An empty, unmodifiable list, which matches isConfigurable returning false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    @Override
    public Response render(FormContext context, LoginFormsProvider form) {
        // Only creates the form. The fields added by the registration flow's form actions are not
        // handled here.
        return form.createForm("register.ftl");
    }

    /**
     * Hands back this same object, which works only because the class keeps no per-request state.
     */
    @Override
    public FormAuthenticator create(KeycloakSession session) {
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
        return "Registration Page";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    /**
     * Returns false, so no configuration is offered for this page.
     */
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
        return "This is the controller for the registration page";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
