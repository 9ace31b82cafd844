package org.keycloak.cookie;

/**
 * The cookies of the browser login, scoped to the path of their realm (the welcome page's to the request path).
 */
public final class CookieType {

    /** The root authentication session of the browser. */
    public static final CookieType AUTH_SESSION_ID = new CookieType("AUTH_SESSION_ID", true);
    /** The signed identity of the SSO user session. */
    public static final CookieType IDENTITY = new CookieType("KEYCLOAK_IDENTITY", true);
    /** The hash of the SSO user session id, readable by scripts (session iframe). */
    public static final CookieType SESSION = new CookieType("KEYCLOAK_SESSION", false);
    /** The CSRF state of the welcome page's first-admin form, scoped to the path of the request. */
    public static final CookieType WELCOME_CSRF = new CookieType("WELCOME_STATE_CHECKER", true, true);

    /** The signed message of the page shown after the authentication session is gone (detached info). */
    public static final CookieType AUTH_DETACHED = new CookieType("KC_STATE_CHECKER", true);

    private final String name;
    private final boolean httpOnly;
    private final boolean requestPath;

    private CookieType(String name, boolean httpOnly) {
        this(name, httpOnly, false);
    }

    private CookieType(String name, boolean httpOnly, boolean requestPath) {
        this.name = name;
        this.httpOnly = httpOnly;
        this.requestPath = requestPath;
    }

    public String getName() {
        return name;
    }

    public boolean isHttpOnly() {
        return httpOnly;
    }

    public boolean isRequestPath() {
        return requestPath;
    }
}
