package org.keycloak.protocol.oidc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.jboss.logging.Logger;
import org.keycloak.connections.httpclient.HttpClientProvider;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.LoginProtocol;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.LogoutToken;

public class OIDCLoginProtocol implements LoginProtocol {

    private static final Logger logger = Logger.getLogger(OIDCLoginProtocol.class);

    /** Session attribute: the front-channel logout URLs of the clients of the browser logout, for its page. */
    public static final String FRONTCHANNEL_LOGOUT_URLS = "frontchannel.logout.urls";
    /** User session note: where the browser goes once a logout that went through the clients' pages ends. */
    public static final String LOGOUT_REDIRECT_URI = "OIDC_LOGOUT_REDIRECT_URI";

    private final KeycloakSession session;

    public OIDCLoginProtocol(KeycloakSession session) {
        this.session = session;
    }

    public static final String LOGIN_PROTOCOL = "openid-connect";

    /**
     * POSTs a logout token naming the user (and the session, unless the client asks for none) to the client's
     * back-channel logout URL; a 5xx response or an unreachable client is a failure.
     */
    @Override
    public Response backchannelLogout(UserSessionModel userSession, AuthenticatedClientSessionModel clientSession) {
        ClientModel client = clientSession.getClient();
        String url = resolveUrl(client, client.getAttribute("backchannel.logout.url"));
        if (url == null || url.isBlank()) {
            return null;
        }
        LogoutToken token = new LogoutToken();
        long now = System.currentTimeMillis() / 1000;
        token.setId(UUID.randomUUID().toString());
        token.setIssuer(new TokenManager(session).issuer());
        token.setAudience(new String[] { client.getClientId() });
        token.setIat(now);
        token.setExp(now + 120);
        token.setSubject(userSession.getUser().getId());
        if (!"false".equals(client.getAttribute("backchannel.logout.session.required"))) {
            token.setSid(userSession.getId());
        }
        token.putEvents(LogoutToken.BACKCHANNEL_LOGOUT_EVENT, Map.of());
        try {
            int status = session.getProvider(HttpClientProvider.class).postForm(url,
                    Map.of("logout_token", session.tokens().encode(token)));
            if (status < 400) {
                return null;
            }
            logger.warnf("Back-channel logout of client %s answered %d", client.getClientId(), status);
        } catch (IOException e) {
            logger.warnf("Back-channel logout of client %s failed: %s", client.getClientId(), e.getMessage());
        }
        return Response.serverError().build();
    }

    /**
     * Adds the client's front-channel logout URL (with iss and sid unless the client asks for none) to the URLs of
     * the page of iframes that the browser logout shows.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Response frontchannelLogout(UserSessionModel userSession, AuthenticatedClientSessionModel clientSession) {
        ClientModel client = clientSession.getClient();
        String url = resolveUrl(client, client.getAttribute("frontchannel.logout.url"));
        if (url == null || url.isBlank()) {
            return null;
        }
        UriBuilder builder = UriBuilder.fromUri(url);
        if (!"false".equals(client.getAttribute("frontchannel.logout.session.required"))) {
            builder.queryParam("iss", new TokenManager(session).issuer()).queryParam("sid", userSession.getId());
        }
        List<String> urls = session.getAttribute(FRONTCHANNEL_LOGOUT_URLS, List.class);
        if (urls == null) {
            urls = new ArrayList<>();
            session.setAttribute(FRONTCHANNEL_LOGOUT_URLS, urls);
        }
        urls.add(builder.build().toString());
        return null;
    }

    /**
     * A URL of the client's settings made absolute: ${authBaseUrl} replaced, a relative one put after the root URL.
     */
    public static String resolveUrl(ClientModel client, String url) {
        if (url == null || url.isBlank()) {
            return url;
        }
        String base = OIDCHttpRequest.getBaseUri().toString().replaceAll("/$", "");
        String root = client.getRootUrl() == null ? null : client.getRootUrl().replace(Constants.AUTH_BASE_URL_PROP, base);
        url = url.replace(Constants.AUTH_BASE_URL_PROP, base);
        return url.startsWith("/") && root != null ? root.replaceAll("/$", "") + url : url;
    }

    @Override
    public void close() {
    }
}
