package org.keycloak.forms.login.freemarker;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.jboss.logging.Logger;

import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.resources.ThemeResource;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.theme.FreeMarkerException;
import org.keycloak.theme.Theme;
import org.keycloak.theme.beans.MessageFormatterMethod;
import org.keycloak.theme.freemarker.FreeMarkerProvider;

/**
 * Renders the templates of the realm's login theme. The data model of the templates: {@code realm}, {@code client},
 * {@code url} (loginAction, loginUrl, loginRestartFlowUrl, resourcesPath, resourcesCommonPath), {@code properties}
 * (theme.properties), {@code msg(key, args...)}, {@code message} (summary and type of the error or information),
 * {@code login} (the values entered) and the attributes set by the caller.
 */
public class FreeMarkerLoginFormsProvider implements LoginFormsProvider {

    private static final Logger logger = Logger.getLogger(FreeMarkerLoginFormsProvider.class);

    private final KeycloakSession session;
    private final Map<String, Object> attributes = new HashMap<>();
    private AuthenticationSessionModel authenticationSession;
    private URI actionUri;
    private String message;
    private Object[] messageParameters = new Object[0];
    private String messageType;
    private MultivaluedMap<String, String> formData;
    private Response.Status status;

    public FreeMarkerLoginFormsProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public LoginFormsProvider setAuthenticationSession(AuthenticationSessionModel authenticationSession) {
        this.authenticationSession = authenticationSession;
        return this;
    }

    @Override
    public LoginFormsProvider setActionUri(URI actionUri) {
        this.actionUri = actionUri;
        return this;
    }

    @Override
    public LoginFormsProvider setError(String message, Object... parameters) {
        return message(message, parameters, "error");
    }

    @Override
    public LoginFormsProvider setInfo(String message, Object... parameters) {
        return message(message, parameters, "info");
    }

    private LoginFormsProvider message(String message, Object[] parameters, String type) {
        this.message = message;
        this.messageParameters = parameters;
        this.messageType = type;
        return this;
    }

    @Override
    public LoginFormsProvider setAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    @Override
    public LoginFormsProvider setFormData(MultivaluedMap<String, String> formData) {
        this.formData = formData;
        return this;
    }

    @Override
    public LoginFormsProvider setStatus(Response.Status status) {
        this.status = status;
        return this;
    }

    @Override
    public Response createLoginUsernamePassword() {
        return createForm("login.ftl");
    }

    @Override
    public Response createErrorPage(Response.Status status) {
        if (this.status == null) {
            this.status = status;
        }
        if (messageType == null) {
            messageType = "error";
        }
        return createForm("error.ftl");
    }

    @Override
    public Response createInfoPage() {
        if (messageType == null) {
            messageType = "info";
        }
        return createForm("info.ftl");
    }

    @Override
    public Response createForm(String form) {
        RealmModel realm = session.getContext().getRealm();
        try {
            Theme theme = session.theme().getTheme(Theme.Type.LOGIN);
            Locale locale = Locale.ENGLISH;
            Properties messages = theme.getMessages(locale);
            Map<String, Object> data = new HashMap<>(attributes);
            data.put("msg", new MessageFormatterMethod(locale, messages));
            data.put("properties", theme.getProperties());
            data.put("locale", Map.of("currentLanguageTag", locale.toLanguageTag()));
            data.put("realm", realm(realm));
            data.put("url", urls(realm, theme));
            if (authenticationSession != null) {
                ClientModel client = authenticationSession.getClient();
                data.put("client", Map.of("clientId", client.getClientId()));
            }
            if (message != null) {
                data.put("message", Map.of("summary", MessageFormatterMethod.format(messages, locale, message, messageParameters),
                        "type", messageType));
            }
            Map<String, String> login = new HashMap<>();
            if (formData != null) {
                formData.forEach((name, values) -> {
                    if (!"password".equals(name) && !values.isEmpty()) {
                        login.put(name, values.get(0));
                    }
                });
            } else if (authenticationSession != null && authenticationSession.getClientNote("login_hint") != null) {
                login.put("username", authenticationSession.getClientNote("login_hint"));
            }
            data.put("login", login);
            String html = session.getProvider(FreeMarkerProvider.class).processTemplate(data, form, theme);
            return Response.status(status == null ? Response.Status.OK : status)
                    .type(MediaType.TEXT_HTML_TYPE.withCharset("utf-8")).header("Cache-Control", "no-store, must-revalidate, max-age=0")
                    .entity(html).build();
        } catch (IOException | FreeMarkerException e) {
            logger.error("Failed to render the login page " + form, e);
            return Response.serverError().type(MediaType.TEXT_PLAIN_TYPE).entity("Failed to process template").build();
        }
    }

    private static Map<String, Object> realm(RealmModel realm) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("name", realm.getName());
        String displayName = realm.getDisplayName();
        bean.put("displayName", displayName == null || displayName.isEmpty() ? realm.getName() : displayName);
        bean.put("loginWithEmailAllowed", realm.isLoginWithEmailAllowed());
        bean.put("registrationEmailAsUsername", realm.isRegistrationEmailAsUsername());
        bean.put("rememberMe", realm.isRememberMe());
        bean.put("resetPasswordAllowed", realm.isResetPasswordAllowed());
        bean.put("registrationAllowed", realm.isRegistrationAllowed());
        return bean;
    }

    private Map<String, Object> urls(RealmModel realm, Theme theme) {
        URI baseUri = OIDCHttpRequest.getBaseUri();
        String resources = UriBuilder.fromUri(baseUri).path("resources").path(ThemeResource.RESOURCES_VERSION).build().getRawPath();
        Map<String, Object> urls = new LinkedHashMap<>();
        urls.put("resourcesPath", resources + "/login/" + theme.getName());
        urls.put("resourcesCommonPath", resources + "/common/keycloak");
        urls.put("loginUrl", UriBuilder.fromUri(baseUri).path("realms/{realm}/login-actions/authenticate").build(realm.getName()).toString());
        urls.put("loginRestartFlowUrl", UriBuilder.fromUri(baseUri).path("realms/{realm}/login-actions/restart").build(realm.getName()).toString());
        if (actionUri != null) {
            urls.put("loginAction", actionUri.toString());
        }
        if (authenticationSession != null) {
            urls.put("loginUrl", UriBuilder.fromUri(baseUri).path("realms/{realm}/login-actions/authenticate")
                    .queryParam("client_id", authenticationSession.getClient().getClientId())
                    .queryParam("tab_id", authenticationSession.getTabId()).build(realm.getName()).toString());
            urls.put("registrationUrl", UriBuilder.fromUri(baseUri).path("realms/{realm}/login-actions/registration")
                    .queryParam("client_id", authenticationSession.getClient().getClientId())
                    .queryParam("tab_id", authenticationSession.getTabId()).build(realm.getName()).toString());
        }
        return urls;
    }

    @Override
    public void close() {
    }
}
