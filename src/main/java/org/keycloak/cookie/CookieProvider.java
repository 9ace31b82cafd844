package org.keycloak.cookie;

import org.keycloak.provider.Provider;

public interface CookieProvider extends Provider {

    /**
     * Sets a session cookie (no max age).
     */
    void set(CookieType cookieType, String value);

    /**
     * Sets the cookie for maxAge seconds; -1 is a session cookie.
     */
    void set(CookieType cookieType, String value, int maxAge);

    String get(CookieType cookieType);

    void expire(CookieType cookieType);
}
