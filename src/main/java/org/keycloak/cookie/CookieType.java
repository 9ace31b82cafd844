package org.keycloak.cookie;

/**
 * The cookies of the browser login, all scoped to the path of their realm.
 */
public final class CookieType {

    /** The root authentication session of the browser. */
    public static final CookieType AUTH_SESSION_ID = new CookieType("AUTH_SESSION_ID", true);
    /** The signed identity of the SSO user session. */
    public static final CookieType IDENTITY = new CookieType("KEYCLOAK_IDENTITY", true);
    /** The hash of the SSO user session id, readable by scripts (session iframe). */
    public static final CookieType SESSION = new CookieType("KEYCLOAK_SESSION", false);

    /** The signed message of the page shown after the authentication session is gone (detached info). */
    public static final CookieType AUTH_DETACHED = new CookieType("KC_STATE_CHECKER", true);

    private final String name;
    private final boolean httpOnly;

    private CookieType(String name, boolean httpOnly) {
        this.name = name;
        this.httpOnly = httpOnly;
    }

    public String getName() {
        return name;
    }

    public boolean isHttpOnly() {
        return httpOnly;
    }
}
