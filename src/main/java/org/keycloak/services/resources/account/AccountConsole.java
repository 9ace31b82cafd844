/*
 * Serves the account console page for any path under the account base. A request path without a
 * trailing slash is first redirected to the account base URL. Otherwise it fills a model with
 * URLs, theme data, the realm and feature flags for the user found through the identity cookie,
 * then renders the theme's index.ftl through FreeMarker into an uncached English HTML page. A
 * request for index.html is redirected to its directory. putReferrer and hasRole are static
 * helpers that add to that model.
 */
package org.keycloak.services.resources.account;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.requiredactions.DeleteAccount;
import org.keycloak.common.Profile;
import org.keycloak.models.AccountRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.services.Urls;
import org.keycloak.services.resource.AccountResourceProvider;
import org.keycloak.services.resources.RealmsResource;
import org.keycloak.services.resources.ThemeResource;
import org.keycloak.services.resources.admin.AdminConsole;
import org.keycloak.theme.FreeMarkerException;
import org.keycloak.theme.Theme;
import org.keycloak.theme.freemarker.FreeMarkerProvider;

/**
 * The account console single-page application at /realms/{realm}/account.
 */
public class AccountConsole implements AccountResourceProvider {

    private final KeycloakSession session;

    public AccountConsole(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Object getResource() {
        return this;
    }

    @GET
    @Path("/{path:.*}")
    public Response getMainPage(@PathParam("path") String path) throws IOException, FreeMarkerException {
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        RealmModel realm = session.getContext().getRealm();
        URI baseUri = request.getUriInfo().getBaseUri();
        // UriBuilder.path("/") appends a slash, so the account base URL always ends in "/", which
        // is what the check below compares against.
        URI accountBaseUrl = UriBuilder.fromUri(Urls.accountBase(baseUri, realm.getName())).path("/").build();
        // The request URI's components are replaced by those of accountBaseUrl, so any deep path
        // is dropped and the page is served from the base. The original query string survives
        // because accountBaseUrl has none, which keeps referrer and referrer_uri for the second
        // request.
        if (!request.getUriInfo().getRequestUri().getPath().endsWith("/")) {
            return Response.status(Response.Status.FOUND)
                    .location(request.getUriInfo().getRequestUriBuilder().uri(accountBaseUrl).build()).build();
        }
        Theme theme = session.theme().getTheme(Theme.Type.ACCOUNT);
        String authUrl = baseUri.toString().endsWith("/") ? baseUri.toString() : baseUri + "/";

        Map<String, Object> map = new HashMap<>();
        map.put("serverBaseUrl", AdminConsole.stripSlash(authUrl));
        map.put("authUrl", authUrl);
        map.put("authServerUrl", authUrl);
        map.put("baseUrl", accountBaseUrl.toString());
        map.put("realm", realm);
        map.put("clientId", Constants.ACCOUNT_CONSOLE_CLIENT_ID);
        map.put("resourceUrl", AdminConsole.resourcesPath(baseUri, "account", theme.getName()));
        map.put("resourceCommonUrl", AdminConsole.resourcesPath(baseUri, "common", "keycloak"));
        map.put("resourceVersion", ThemeResource.RESOURCES_VERSION);
        map.put("locale", Locale.ENGLISH.toLanguageTag());
        map.put("properties", theme.getProperties());
        // Dark mode needs the theme property to be exactly "true" and the realm's darkMode
        // attribute, which counts as true when unset.
        map.put("darkMode", "true".equals(theme.getProperties().getProperty("darkMode"))
                && realm.getAttribute("darkMode", true));
        putReferrer(map, realm, request.getUriInfo().getQueryParameters());

        // With no valid identity cookie the user is null, so hasRole returns false and every
        // role-based flag below is false.
        UserSessionModel userSession = AuthenticationProcessor.authenticateIdentityCookie(session, realm);
        UserModel user = userSession == null ? null : userSession.getUser();
        ClientModel accountClient = realm.getClientByClientId(Constants.ACCOUNT_MANAGEMENT_CLIENT_ID);
        RequiredActionProviderModel deleteAccount = realm.getRequiredActionProviderByAlias(DeleteAccount.PROVIDER_ID);
        // Deletion needs both the delete-account role on the account management client and the
        // DeleteAccount required action registered in the realm and enabled.
        map.put("deleteAccountAllowed", hasRole(user, accountClient, AccountRoles.DELETE_ACCOUNT)
                && deleteAccount != null && deleteAccount.isEnabled());
        map.put("isViewGroupsEnabled", hasRole(user, accountClient, AccountRoles.VIEW_GROUPS));
        map.put("isViewOrganizationsEnabled", Profile.isFeatureEnabled(Profile.Feature.ORGANIZATION)
                && realm.getAttribute("organizationsEnabled", false));
        // Linked accounts are offered as soon as the realm has at least one identity provider.
        map.put("isLinkedAccountsEnabled", realm.getIdentityProvidersStream().findAny().isPresent());
        map.put("isMyResourcesEnabled", Profile.isFeatureEnabled(Profile.Feature.AUTHORIZATION)
                && realm.isUserManagedAccessAllowed());
        map.put("updateEmailFeatureEnabled", Profile.isFeatureEnabled(Profile.Feature.UPDATE_EMAIL));
        // The action flag is computed separately from the feature flag above, so the page receives
        // both and either can be false on its own.
        RequiredActionProviderModel updateEmail = realm.getRequiredActionProviderByAlias("UPDATE_EMAIL");
        map.put("updateEmailActionEnabled", updateEmail != null && updateEmail.isEnabled());
        map.put("isOid4VciEnabled", Profile.isFeatureEnabled(Profile.Feature.OID4VC_VCI));
        AdminConsole.putEntryPoint(map, theme);

        String html = session.getProvider(FreeMarkerProvider.class).processTemplate(map, "index.ftl", theme);
        // no-cache because the HTML embeds per-user flags and the referrer, which differ between
        // requests to the same URL.
        return Response.ok(html, MediaType.TEXT_HTML_TYPE.withCharset("utf-8")).language(Locale.ENGLISH)
                .header("Cache-Control", "no-cache").build();
    }

    @GET
    @Path("/index.html")
    public Response getIndexHtmlRedirect() {
        // Resolving "./" against ".../account/index.html" yields ".../account/", which then passes
        // the trailing-slash check of getMainPage.
        return Response.status(Response.Status.FOUND)
                .location(CurrentRequestManager.get().getUriInfo().getRequestUri().resolve("./"))
                .build();
    }

    /**
     * The application the user came from ({@code referrer} client id, optional {@code referrer_uri} among its
     * redirect URIs, else its base URL), which the console links back to.
     */
    private static void putReferrer(Map<String, Object> map, RealmModel realm, MultivaluedMap<String, String> query) {
        // Nothing is added unless referrer names an existing client of this realm.
        String referrer = query.getFirst("referrer");
        ClientModel client = referrer == null ? null : realm.getClientByClientId(referrer);
        if (client == null) {
            return;
        }
        String referrerUri = query.getFirst("referrer_uri");
        // An explicit referrer_uri is replaced by what verifyRedirectUri returns for this client.
        // Without one, the client's own URL is used. A null result on either path leaves all three
        // referrer keys out of the model.
        referrerUri = referrerUri != null ? AuthorizationEndpoint.verifyRedirectUri(client, referrerUri)
                : RealmsResource.clientUrl(client);
        if (referrerUri != null) {
            map.put("referrer", referrer);
            // A null or blank client name falls back to the client id for display.
            map.put("referrerName", client.getName() == null || client.getName().isBlank() ? referrer : client.getName());
            map.put("referrer_uri", referrerUri);
        }
    }

    /**
     * False when there is no user, no client, or no role of that name on the client; otherwise the
     * user model decides.
     */
    private static boolean hasRole(UserModel user, ClientModel client, String role) {
        RoleModel model = user == null || client == null ? null : client.getRole(role);
        return model != null && user.hasRole(model);
    }

    @Override
    public void close() {
    }
}
