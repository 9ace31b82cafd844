package org.keycloak.authentication.forms;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.FormAction;
import org.keycloak.authentication.FormActionFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class RegistrationRecaptchaEnterprise implements FormAction, FormActionFactory {

    public static final String PROVIDER_ID = "registration-recaptcha-enterprise";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        ProviderConfigProperty projectId = new ProviderConfigProperty("project.id", "Project ID",
                "Project ID the site key belongs to.", ProviderConfigProperty.STRING_TYPE, null);
        projectId.setRequired(true);
        ProviderConfigProperty siteKey = new ProviderConfigProperty("site.key", "reCAPTCHA Site Key",
                "The site key.", ProviderConfigProperty.STRING_TYPE, null);
        siteKey.setRequired(true);
        ProviderConfigProperty apiKey = new ProviderConfigProperty("api.key", "Google API Key",
                "An API key with the reCAPTCHA Enterprise API enabled in the given project ID.",
                ProviderConfigProperty.PASSWORD, null);
        apiKey.setSecret(true);
        apiKey.setRequired(true);
        ProviderConfigProperty action = new ProviderConfigProperty("action", "Action Name",
                "A meaningful name for this reCAPTCHA context (e.g. login, register). An action name can only "
                + "contain alphanumeric characters, slashes and underscores and is not case-sensitive.",
                ProviderConfigProperty.STRING_TYPE, "register");
        ProviderConfigProperty scoreThreshold = new ProviderConfigProperty("score.threshold", "Min. Score Threshold",
                "The minimum score threshold for considering the reCAPTCHA valid (inclusive). Must be a valid "
                + "double between 0.0 and 1.0.", ProviderConfigProperty.STRING_TYPE, "0.7");
        ProviderConfigProperty recaptchaV3 = new ProviderConfigProperty("recaptcha.v3", "Version 3",
                "Whether the site key belongs to a v3 (invisible, score-based reCAPTCHA) or v2 site (visible, "
                + "checkbox-based).", ProviderConfigProperty.BOOLEAN_TYPE, false);
        ProviderConfigProperty useRecaptchaNet = new ProviderConfigProperty("useRecaptchaNet", "Use recaptcha.net",
                "Whether to use recaptcha.net instead of google.com, which may have other cookies set.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
        CONFIG_PROPERTIES = List.of(projectId, siteKey, apiKey, action, scoreThreshold, recaptchaV3, useRecaptchaNet);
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
        return "reCAPTCHA Enterprise";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return true;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Adds Google reCAPTCHA Enterprise to the form.";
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
