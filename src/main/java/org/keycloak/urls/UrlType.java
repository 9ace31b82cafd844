package org.keycloak.urls;

public enum UrlType {

    /** URLs the browsers and applications use. */
    FRONTEND,

    /** URLs of the endpoints that applications call directly (token, userinfo, ...). */
    BACKEND,

    /** URLs of the admin console and admin API. */
    ADMIN,

    /** URLs as the request reached the server. */
    LOCAL
}
