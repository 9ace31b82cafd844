package org.keycloak.forms.login.freemarker;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.Urls;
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

    /** The query parameter (and client note) of the locale the user chose on a page. */
    public static final String LOCALE_PARAM = "kc_locale";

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
            Locale locale = locale(realm);
            Properties messages = theme.getMessages(Locale.ENGLISH);
            if (!Locale.ENGLISH.equals(locale)) {
                messages.putAll(theme.getMessages(locale));
            }
            messages.putAll(realm.getRealmLocalizationTextsByLocale(locale.toLanguageTag()));
            Map<String, Object> data = new HashMap<>(attributes);
            data.put("msg", new MessageFormatterMethod(locale, messages));
            data.put("properties", theme.getProperties());
            data.put("locale", localeBean(realm, locale));
            data.put("realm", realm(realm));
            data.put("url", urls(realm, theme));
            if (authenticationSession != null) {
                ClientModel client = authenticationSession.getClient();
                data.put("client", Map.of("clientId", client.getClientId()));
                data.put("social", Map.of("providers", identityProviders(realm)));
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

    /**
     * The locale of the page: English unless the realm has internationalization on; then the first supported one of
     * kc_locale (of the request, remembered in the authentication session), the user's locale attribute, ui_locales,
     * the browser's Accept-Language, else the realm's default locale.
     */
    private Locale locale(RealmModel realm) {
        if (!realm.isInternationalizationEnabled()) {
            return Locale.ENGLISH;
        }
        Set<String> supported = realm.getSupportedLocalesStream().collect(Collectors.toCollection(LinkedHashSet::new));
        List<String> candidates = new ArrayList<>();
        String kcLocale = OIDCHttpRequest.getQueryParameters().getFirst(LOCALE_PARAM);
        if (kcLocale != null && supported.contains(kcLocale) && authenticationSession != null) {
            authenticationSession.setAuthNote(UserModel.LOCALE, kcLocale);
        }
        candidates.add(kcLocale);
        if (authenticationSession != null) {
            candidates.add(authenticationSession.getAuthNote(UserModel.LOCALE));
            candidates.add(authenticationSession.getClientNote(LOCALE_PARAM));
            UserModel user = authenticationSession.getAuthenticatedUser();
            candidates.add(user == null ? null : user.getFirstAttribute(UserModel.LOCALE));
            String uiLocales = authenticationSession.getClientNote("ui_locales");
            if (uiLocales != null) {
                candidates.addAll(Arrays.asList(uiLocales.trim().split("\\s+")));
            }
        }
        OIDCHttpRequest.getHttpHeaders().getAcceptableLanguages().forEach(l -> candidates.add(l.toLanguageTag()));
        for (String candidate : candidates) {
            if (candidate != null && supported.contains(candidate)) {
                return Locale.forLanguageTag(candidate);
            }
        }
        String defaultLocale = realm.getDefaultLocale();
        return defaultLocale == null || defaultLocale.isEmpty() ? Locale.ENGLISH : Locale.forLanguageTag(defaultLocale);
    }

    // the current locale and, when the realm has internationalization on, the supported ones with the URL of the
    // page in each (kc_locale)
    private Map<String, Object> localeBean(RealmModel realm, Locale locale) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("currentLanguageTag", locale.toLanguageTag());
        bean.put("current", locale.getDisplayName(locale));
        if (realm.isInternationalizationEnabled()) {
            URI page = actionUri != null ? actionUri : CurrentRequestManager.get().getUriInfo().getRequestUri();
            List<Map<String, String>> supported = new ArrayList<>();
            realm.getSupportedLocalesStream().sorted().forEach(tag -> supported.add(Map.of("languageTag", tag,
                    "label", Locale.forLanguageTag(tag).getDisplayName(Locale.forLanguageTag(tag)),
                    "url", UriBuilder.fromUri(page).replaceQueryParam(LOCALE_PARAM, tag).build().toString())));
            bean.put("supported", supported);
        }
        return bean;
    }

    // the identity providers the login page links to: enabled, neither link-only nor hidden on login
    private List<Map<String, String>> identityProviders(RealmModel realm) {
        String code = authenticationSession.getAuthNote(AuthenticationProcessor.ACTIVE_CODE);
        URI baseUri = OIDCHttpRequest.getBaseUri();
        return realm.getIdentityProvidersStream().filter(p -> p.isEnabled() && !p.isLinkOnly() && !p.isHideOnLogin())
                .map(p -> {
                    UriBuilder loginUrl = UriBuilder.fromUri(Urls.identityProviderAuthnRequest(baseUri, p.getAlias(), realm.getName()))
                            .queryParam("client_id", authenticationSession.getClient().getClientId())
                            .queryParam("tab_id", authenticationSession.getTabId())
                            .queryParam("client_data", AuthenticationProcessor.encodeClientData(authenticationSession));
                    if (code != null) {
                        loginUrl.queryParam("session_code", code);
                    }
                    Map<String, String> provider = new HashMap<>();
                    provider.put("alias", p.getAlias());
                    provider.put("providerId", p.getProviderId());
                    provider.put("displayName", p.getDisplayName() == null || p.getDisplayName().isEmpty() ? p.getAlias() : p.getDisplayName());
                    provider.put("loginUrl", loginUrl.build().toString());
                    return provider;
                }).collect(Collectors.toList());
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
        bean.put("internationalizationEnabled", realm.isInternationalizationEnabled());
        return bean;
    }

    private Map<String, Object> urls(RealmModel realm, Theme theme) {
        URI baseUri = OIDCHttpRequest.getBaseUri();
        String resources = UriBuilder.fromUri(baseUri).path("resources").path(ThemeResource.RESOURCES_VERSION).build().getRawPath();
        Map<String, Object> urls = new LinkedHashMap<>();
        urls.put("resourcesPath", resources + "/login/" + theme.getName());
        urls.put("resourcesCommonPath", resources + "/common/keycloak");
        urls.put("loginUrl", UriBuilder.fromUri(baseUri).path("realms/{realm}/login-actions/authenticate").build(realm.getName()).toString());
        UriBuilder restart = UriBuilder.fromUri(baseUri).path("realms/{realm}/login-actions/restart");
        if (authenticationSession != null) {
            restart.queryParam("client_id", authenticationSession.getClient().getClientId())
                    .queryParam("tab_id", authenticationSession.getTabId())
                    .queryParam("client_data", AuthenticationProcessor.encodeClientData(authenticationSession));
        }
        urls.put("loginRestartFlowUrl", restart.build(realm.getName()).toString());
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
            urls.put("loginResetCredentialsUrl", UriBuilder.fromUri(baseUri).path("realms/{realm}/login-actions/reset-credentials")
                    .queryParam("client_id", authenticationSession.getClient().getClientId())
                    .queryParam("tab_id", authenticationSession.getTabId()).build(realm.getName()).toString());
        }
        return urls;
    }

    @Override
    public void close() {
    }
}
