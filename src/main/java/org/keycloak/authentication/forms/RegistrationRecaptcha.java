/*
 * Adds a reCAPTCHA check to a registration form. buildPage passes the widget's site key, action,
 * visibility and script URL to the page. validate posts the submitted token, the configured secret
 * and the client address to the siteverify endpoint, and accepts the form only when the JSON reply
 * has success set to true. Both paths read the same authenticator config map, and domain() chooses
 * the host for both the script and the verification call, so both stay on the same service. The
 * class is its own factory, and create returns the one instance, which holds no per-request state.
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
 * Registration: Google reCAPTCHA (v2 checkbox or v3 invisible) on the page, verified with the site's secret.
 */
public class RegistrationRecaptcha implements FormAction, FormActionFactory {

    /**
     * Id under which this factory is registered; getId returns it.
     */
    public static final String PROVIDER_ID = "registration-recaptcha-action";

    /**
     * Settings offered to the admin. Each key here must match a string read from getConfig()
     * below: site.key, secret, action, recaptcha.v3 and useRecaptchaNet.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        ProviderConfigProperty siteKey = new ProviderConfigProperty("site.key", "reCAPTCHA Site Key",
                "The site key.", ProviderConfigProperty.STRING_TYPE, null);
        siteKey.setRequired(true);
        ProviderConfigProperty secret = new ProviderConfigProperty("secret", "reCAPTCHA Secret",
                "The secret key.", ProviderConfigProperty.PASSWORD, null);
        secret.setSecret(true);
        secret.setRequired(true);
        // The default "register" matches the getOrDefault fallback in buildPage, so an unset
        // action gives the same name either way.
        ProviderConfigProperty action = new ProviderConfigProperty("action", "Action Name",
                "A meaningful name for this reCAPTCHA context (e.g. login, register). An action name can only "
                + "contain alphanumeric characters, slashes and underscores and is not case-sensitive.",
                ProviderConfigProperty.STRING_TYPE, "register");
        // Stored as a string. Boolean.parseBoolean treats anything other than a case-insensitive
        // "true", including a missing value, as false, which means a v2 site.
        ProviderConfigProperty recaptchaV3 = new ProviderConfigProperty("recaptcha.v3", "Version 3",
                "Whether the site key belongs to a v3 (invisible, score-based reCAPTCHA) or v2 site (visible, "
                + "checkbox-based).", ProviderConfigProperty.BOOLEAN_TYPE, false);
        ProviderConfigProperty useRecaptchaNet = new ProviderConfigProperty("useRecaptchaNet", "Use recaptcha.net",
                "Whether to use recaptcha.net instead of google.com, which may have other cookies set.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
        // List.of gives an immutable list, so callers of getConfigProperties cannot alter this
        // shared static list.
        CONFIG_PROPERTIES = List.of(siteKey, secret, action, recaptchaV3, useRecaptchaNet);
    }

    private static final Logger logger = Logger.getLogger(RegistrationRecaptcha.class);

    /**
     * The reCAPTCHA widget of the configured site key on the page (or the error that it is not configured).
     */
    @Override
    public void buildPage(FormContext context, LoginFormsProvider form) {
        // config is null when the execution has no authenticator config attached. Both site.key
        // and secret must be non-blank; otherwise only the error is set and no recaptcha
        // attributes reach the template.
        AuthenticatorConfigModel config = context.getAuthenticatorConfig();
        if (config == null || isBlank(config.getConfig().get("site.key")) || isBlank(config.getConfig().get("secret"))) {
            form.setError("recaptchaNotConfigured");
            return;
        }
        form.setAttribute("recaptchaRequired", true);
        form.setAttribute("recaptchaSiteKey", config.getConfig().get("site.key"));
        form.setAttribute("recaptchaAction", config.getConfig().getOrDefault("action", "register"));
        // recaptchaVisible is the inverse of recaptcha.v3: v2 shows a checkbox and v3 runs without
        // one. For example, recaptcha.v3 = "true" gives recaptchaVisible false.
        form.setAttribute("recaptchaVisible", !Boolean.parseBoolean(config.getConfig().get("recaptcha.v3")));
        // The host from domain() is followed by the api.js path, so the script and the siteverify
        // call always use the same host.
        form.setAttribute("recaptchaScript", "https://www." + domain(config) + "/recaptcha/api.js");
    }

    /**
     * The g-recaptcha-response of the page, verified by Google's siteverify API with the secret.
     */
    @Override
    public void validate(ValidationContext context) {
        // The widget posts its token as g-recaptcha-response. A missing field yields null, which
        // isBlank rejects before any network call.
        String captcha = context.getDecodedFormParameters().getFirst("g-recaptcha-response");
        AuthenticatorConfigModel config = context.getAuthenticatorConfig();
        // Short-circuit order means verify runs only with a non-null config and a non-blank token.
        if (config != null && !isBlank(captcha) && verify(config, captcha)) {
            context.success();
            return;
        }
        // Any failure, whether no config, no token or a false result from verify, records a
        // REGISTER error on a cloned event builder. The form is then shown again with its
        // submitted values and the recaptchaFailed message.
        context.getEvent().clone().event(EventType.REGISTER).error("invalid_registration");
        context.validationError(context.getDecodedFormParameters(), "recaptchaFailed");
    }

    /**
     * Nothing to do after the whole form succeeds, because the check only gates validation.
     */
    @Override
    public void success(FormContext context) {
    }

    /**
     * Builds a form-urlencoded body of secret, response and remoteip, each URL-encoded so that a
     * '&' or '=' inside a value cannot split fields. It POSTs the body to the siteverify path on
     * the host from domain() and returns the success flag of the JSON reply. A missing or
     * non-boolean flag counts as false, and I/O failure or interruption also returns false.
     */
    private static boolean verify(AuthenticatorConfigModel config, String captcha) {
        String form = "secret=" + URLEncoder.encode(config.getConfig().get("secret"), StandardCharsets.UTF_8)
                + "&response=" + URLEncoder.encode(captcha, StandardCharsets.UTF_8)
                + "&remoteip=" + URLEncoder.encode(OIDCHttpRequest.getRemoteAddress(), StandardCharsets.UTF_8);
        try {
            // A new HttpClient is built per call, with a 10-second connect timeout and a 10-second
            // request timeout, which limits how long the registration waits on the service.
            HttpResponse<String> response = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build().send(
                    HttpRequest.newBuilder(URI.create("https://www." + domain(config) + "/recaptcha/api/siteverify"))
                            .timeout(Duration.ofSeconds(10)).header("Content-Type", "application/x-www-form-urlencoded")
                            .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
            // Jackson's parse errors are IOException subclasses, so a non-JSON body falls into the
            // catch below and returns false.
            JsonNode result = JsonSerialization.mapper.readTree(response.body());
            return result.path("success").asBoolean(false);
        } catch (IOException e) {
            logger.warn("reCAPTCHA verification failed", e);
            return false;
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for code further up the stack.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Single place that chooses the host, shared by buildPage and verify. Only a case-insensitive
     * "true" selects recaptcha.net; unset or any other value selects google.com.
     */
    private static String domain(AuthenticatorConfigModel config) {
        return Boolean.parseBoolean(config.getConfig().get("useRecaptchaNet")) ? "recaptcha.net" : "google.com";
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }

    /**
     * The same object serves every session; the class has no instance fields, so no request state
     * is shared through it.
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
        return "reCAPTCHA";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    /**
     * true lets the admin attach a config built from CONFIG_PROPERTIES, which buildPage and
     * validate then read.
     */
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
        return "Adds Google reCAPTCHA to the form.";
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
