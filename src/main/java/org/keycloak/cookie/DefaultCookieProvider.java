/*
 * Writes cookies as raw Set-Cookie headers on the current RESTEasy Reactive request and reads them
 * back from that request's Cookie headers. Each set builds the header by hand from the cookie
 * type: name and value, path, an optional Max-Age, the Secure and SameSite choice, and HttpOnly.
 * expire writes an empty value with a zero max age.
 */
package org.keycloak.cookie;

import java.net.URI;

import jakarta.ws.rs.core.Cookie;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Reads the cookies of the current request and adds Set-Cookie headers to its response. The cookies are scoped to
 * {@code <base path>/realms/<realm>/}; over HTTPS they are Secure and SameSite=None, otherwise SameSite=Lax.
 */
public class DefaultCookieProvider implements CookieProvider {

    private final KeycloakSession session;

    public DefaultCookieProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void set(CookieType cookieType, String value) {
        set(cookieType, value, -1);
    }

    @Override
    public void set(CookieType cookieType, String value, int maxAge) {
        // The request is taken from the current request context, so these methods work only while
        // a request is being handled.
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        URI baseUri = request.getUriInfo().getBaseUri();
        // The scheme of the base URI, not of the request URI, decides whether the cookie is
        // Secure.
        boolean secure = "https".equalsIgnoreCase(baseUri.getScheme());
        // A null value is written as an empty one.
        StringBuilder cookie = new StringBuilder(cookieType.getName()).append('=').append(value == null ? "" : value)
                .append("; Path=").append(cookieType.isRequestPath() ? request.getUriInfo().getRequestUri().getRawPath()
                        : path(baseUri));
        // A negative max age leaves out Max-Age, giving a session cookie; zero also adds a fixed
        // Expires value in the past so the cookie is removed.
        if (maxAge >= 0) {
            cookie.append("; Max-Age=").append(maxAge);
            if (maxAge == 0) {
                cookie.append("; Expires=Thu, 01 Jan 1970 00:00:10 GMT");
            }
        }
        cookie.append(secure ? "; Secure; SameSite=None" : "; SameSite=Lax");
        if (cookieType.isHttpOnly()) {
            cookie.append("; HttpOnly");
        }
        request.serverResponse().addResponseHeader("Set-Cookie", cookie.toString());
    }

    @Override
    public String get(CookieType cookieType) {
        Cookie cookie = CurrentRequestManager.get().getHttpHeaders().getCookies().get(cookieType.getName());
        // A cookie that is present but empty reads as null, the same as a missing one.
        return cookie == null || cookie.getValue().isEmpty() ? null : cookie.getValue();
    }

    @Override
    public void expire(CookieType cookieType) {
        // Only a cookie the browser sent is expired, so no header is added for one it does not
        // have.
        if (get(cookieType) != null) {
            set(cookieType, "", 0);
        }
    }

    private String path(URI baseUri) {
        // Example: base path /auth gives /auth/realms/demo/ for realm demo; an empty base path
        // becomes /, giving /realms/demo/. The session context must hold a realm.
        String basePath = baseUri.getRawPath() == null || baseUri.getRawPath().isEmpty() ? "/" : baseUri.getRawPath();
        if (!basePath.endsWith("/")) {
            basePath += "/";
        }
        RealmModel realm = session.getContext().getRealm();
        return basePath + "realms/" + realm.getName() + "/";
    }

    @Override
    public void close() {
    }
}
