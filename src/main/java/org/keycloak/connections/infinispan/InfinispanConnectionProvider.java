/*
 * Names the caches of the server's cache manager and splits them into two groups: five local
 * caches and eight clustered ones. Each name constant appears in exactly one of the two arrays,
 * and each is the name a caller passes to getCache.
 */
package org.keycloak.connections.infinispan;

import org.infinispan.Cache;
import org.keycloak.provider.Provider;

/**
 * Gives the Infinispan caches of the server by name.
 */
public interface InfinispanConnectionProvider extends Provider {

    String REALM_CACHE_NAME = "realms";
    String USER_CACHE_NAME = "users";
    String AUTHORIZATION_CACHE_NAME = "authorization";
    String KEYS_CACHE_NAME = "keys";
    String CRL_CACHE_NAME = "crl";
    String WORK_CACHE_NAME = "work";
    String USER_SESSION_CACHE_NAME = "sessions";
    String CLIENT_SESSION_CACHE_NAME = "clientSessions";
    String OFFLINE_USER_SESSION_CACHE_NAME = "offlineSessions";
    String OFFLINE_CLIENT_SESSION_CACHE_NAME = "offlineClientSessions";
    String LOGIN_FAILURE_CACHE_NAME = "loginFailures";
    String AUTHENTICATION_SESSIONS_CACHE_NAME = "authenticationSessions";
    String ACTION_TOKEN_CACHE = "actionTokens";

    String[] LOCAL_CACHE_NAMES = { REALM_CACHE_NAME, USER_CACHE_NAME, AUTHORIZATION_CACHE_NAME, KEYS_CACHE_NAME, CRL_CACHE_NAME };

    /**
     * The clustered group holds the work cache and the session, login failure and action token
     * caches.
     */
    String[] CLUSTERED_CACHE_NAMES = { WORK_CACHE_NAME, USER_SESSION_CACHE_NAME, CLIENT_SESSION_CACHE_NAME,
            OFFLINE_USER_SESSION_CACHE_NAME, OFFLINE_CLIENT_SESSION_CACHE_NAME, LOGIN_FAILURE_CACHE_NAME,
            AUTHENTICATION_SESSIONS_CACHE_NAME, ACTION_TOKEN_CACHE };

    <K, V> Cache<K, V> getCache(String name);
}
