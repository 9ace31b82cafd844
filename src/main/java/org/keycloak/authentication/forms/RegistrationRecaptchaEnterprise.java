/*
 * Adds a reCAPTCHA Enterprise check to a registration form. buildPage passes the site key, action,
 * visibility and the enterprise.js script URL to the page. validate sends the submitted token to
 * the project's assessments endpoint, authorized by the API key. The form passes only when the
 * reply marks the token valid, names the same action as the config, and carries a risk score at or
 * above the configured threshold. Page building and assessment read the same config map, with
 * "register" and 0.7 as fallbacks for action and threshold, and the class is its own factory that
 * hands out one shared instance.
 */
package org.keycloak.authentication.forms;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.jboss.logging.Logger;

import org.keycloak.Config;
import org.keycloak.authentication.FormAction;
import org.keycloak.authentication.FormActionFactory;
import org.keycloak.authentication.FormContext;
import org.keycloak.authentication.ValidationContext;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.util.JsonSerialization;

/**
 * Registration: Google reCAPTCHA Enterprise on the page, assessed through the project's API key.
 */
public class RegistrationRecaptchaEnterprise implements FormAction, FormActionFactory {

    /**
     * Id under which this factory is registered; getId returns it.
     */
    public static final String PROVIDER_ID = "registration-recaptcha-enterprise";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        // The project id is URL-encoded into the path of the assessment request in assess.
        ProviderConfigProperty projectId = new ProviderConfigProperty("project.id", "Project ID",
                "Project ID the site key belongs to.", ProviderConfigProperty.STRING_TYPE, null);
        projectId.setRequired(true);
        ProviderConfigProperty siteKey = new ProviderConfigProperty("site.key", "reCAPTCHA Site Key",
                "The site key.", ProviderConfigProperty.STRING_TYPE, null);
        siteKey.setRequired(true);
        // Sent as the key query parameter of the assessment URL, not as a header.
        ProviderConfigProperty apiKey = new ProviderConfigProperty("api.key", "Google API Key",
                "An API key with the reCAPTCHA Enterprise API enabled in the given project ID.",
                ProviderConfigProperty.PASSWORD, null);
        apiKey.setSecret(true);
        apiKey.setRequired(true);
        // Sent as expectedAction and compared with the action in the reply, so the page and the
        // server check must use the same name. The default matches the "register" fallbacks in
        // buildPage and assess.
        ProviderConfigProperty action = new ProviderConfigProperty("action", "Action Name",
                "A meaningful name for this reCAPTCHA context (e.g. login, register). An action name can only "
                + "contain alphanumeric characters, slashes and underscores and is not case-sensitive.",
                ProviderConfigProperty.STRING_TYPE, "register");
        // Stored as text and parsed with Double.parseDouble on each assessment. A value that is
        // not a number makes assess return false through its NumberFormatException catch, so the
        // registration is rejected rather than the request failing.
        ProviderConfigProperty scoreThreshold = new ProviderConfigProperty("score.threshold", "Min. Score Threshold",
                "The minimum score threshold for considering the reCAPTCHA valid (inclusive). Must be a valid "
                + "double between 0.0 and 1.0.", ProviderConfigProperty.STRING_TYPE, "0.7");
        ProviderConfigProperty recaptchaV3 = new ProviderConfigProperty("recaptcha.v3", "Version 3",
                "Whether the site key belongs to a v3 (invisible, score-based reCAPTCHA) or v2 site (visible, "
                + "checkbox-based).", ProviderConfigProperty.BOOLEAN_TYPE, false);
        ProviderConfigProperty useRecaptchaNet = new ProviderConfigProperty("useRecaptchaNet", "Use recaptcha.net",
                "Whether to use recaptcha.net instead of google.com, which may have other cookies set.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
        // Immutable list shared by all callers of getConfigProperties.
        CONFIG_PROPERTIES = List.of(projectId, siteKey, apiKey, action, scoreThreshold, recaptchaV3, useRecaptchaNet);
    }

    private static final Logger logger = Logger.getLogger(RegistrationRecaptchaEnterprise.class);

    /**
     * The reCAPTCHA Enterprise widget of the configured site key on the page (or the error that it is not
     * configured).
     */
    @Override
    public void buildPage(FormContext context, LoginFormsProvider form) {
        AuthenticatorConfigModel config = context.getAuthenticatorConfig();
        // Project id, site key and API key must all be non-blank. If any is missing, only
        // recaptchaNotConfigured is set and no widget attributes go to the template.
        if (config == null || isBlank(config.getConfig().get("project.id")) || isBlank(config.getConfig().get("site.key"))
                || isBlank(config.getConfig().get("api.key"))) {
            form.setError("recaptchaNotConfigured");
            return;
        }
        form.setAttribute("recaptchaRequired", true);
        form.setAttribute("recaptchaSiteKey", config.getConfig().get("site.key"));
        form.setAttribute("recaptchaAction", config.getConfig().getOrDefault("action", "register"));
        // recaptcha.v3 = "true" gives recaptchaVisible false; unset or any other value gives true,
        // the checkbox form.
        form.setAttribute("recaptchaVisible", !Boolean.parseBoolean(config.getConfig().get("recaptcha.v3")));
        // Same host rule as useRecaptchaNet elsewhere: only a case-insensitive "true" selects
        // recaptcha.net. Unlike the standard widget, the path is enterprise.js.
        form.setAttribute("recaptchaScript", "https://www." + (Boolean.parseBoolean(config.getConfig().get("useRecaptchaNet"))
                ? "recaptcha.net" : "google.com") + "/recaptcha/enterprise.js");
    }

    /**
     * The g-recaptcha-response of the page, assessed by the reCAPTCHA Enterprise API of the project: a valid token
     * of the configured action with a score at least the threshold.
     */
    @Override
    public void validate(ValidationContext context) {
        // The widget posts its token as g-recaptcha-response; a missing field yields null, which
        // isBlank rejects.
        String captcha = context.getDecodedFormParameters().getFirst("g-recaptcha-response");
        AuthenticatorConfigModel config = context.getAuthenticatorConfig();
        // Short-circuit order means assess runs only with a non-null config and a non-blank token.
        if (config != null && !isBlank(captcha) && assess(config, captcha)) {
            context.success();
            return;
        }
        // A failed check records a REGISTER error on a cloned event builder, then shows the form
        // again with its values and recaptchaFailed.
        context.getEvent().clone().event(EventType.REGISTER).error("invalid_registration");
        context.validationError(context.getDecodedFormParameters(), "recaptchaFailed");
    }

    @Override
    public void success(FormContext context) {
    }

    /**
     * Builds the JSON body {"event": {token, siteKey, expectedAction}} and POSTs it to the
     * project's assessments URL, with the API key as a query parameter. The project id and key are
     * URL-encoded so that each stays within its path segment or parameter. Returns true only when
     * all three reply checks pass; I/O, JSON or number-format failure, or interruption, returns
     * false.
     */
    private static boolean assess(AuthenticatorConfigModel config, String captcha) {
        // Read once, so the action sent as expectedAction and the action compared with the reply
        // are the same value.
        String action = config.getConfig().getOrDefault("action", "register");
        try {
            String body = JsonSerialization.writeValueAsString(Map.of("event", Map.of("token", captcha,
                    "siteKey", config.getConfig().get("site.key"), "expectedAction", action)));
            URI uri = URI.create("https://recaptchaenterprise.googleapis.com/v1/projects/"
                    + URLEncoder.encode(config.getConfig().get("project.id"), StandardCharsets.UTF_8) + "/assessments?key="
                    + URLEncoder.encode(config.getConfig().get("api.key"), StandardCharsets.UTF_8));
            // A new client per call, with 10-second connect and request timeouts, limits how long
            // registration waits on the service.
            HttpResponse<String> response = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build().send(
                    HttpRequest.newBuilder(uri).timeout(Duration.ofSeconds(10)).header("Content-Type", "application/json")
                            .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
            JsonNode result = JsonSerialization.mapper.readTree(response.body());
            // Parsed on each call and compared inclusively. For example, "0.5" accepts a score of
            // exactly 0.5, while "high" throws NumberFormatException and the catch returns false.
            double threshold = Double.parseDouble(config.getConfig().getOrDefault("score.threshold", "0.7"));
            // path() returns a missing node instead of null, so absent fields fall back: valid to
            // false, action to empty text, score to 0. Example: valid true, action "register" and
            // score 0.9 pass with threshold 0.7. A score of 0.3 fails, and an error reply without
            // tokenProperties fails on valid.
            return result.path("tokenProperties").path("valid").asBoolean(false)
                    && action.equals(result.path("tokenProperties").path("action").asText())
                    && result.path("riskAnalysis").path("score").asDouble(0) >= threshold;
        } catch (IOException | NumberFormatException e) {
            logger.warn("reCAPTCHA Enterprise assessment failed", e);
            return false;
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the interrupt flag, so it is set again for
            // callers further up the stack.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }

    /**
     * The same object serves every session; it has no instance fields, so nothing per request is
     * kept on it.
     */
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
