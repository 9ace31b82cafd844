package org.keycloak.urls;

import jakarta.ws.rs.core.UriInfo;

import org.keycloak.provider.Provider;

/**
 * Decides the scheme, host, port and context path of the URLs the server hands out. By default they are those of
 * the request.
 */
public interface HostnameProvider extends Provider {

    default String getScheme(UriInfo originalUriInfo, UrlType type) {
        return originalUriInfo.getBaseUri().getScheme();
    }

    default String getHostname(UriInfo originalUriInfo, UrlType type) {
        return originalUriInfo.getBaseUri().getHost();
    }

    /**
     * The port, or -1 for the default port of the scheme.
     */
    default int getPort(UriInfo originalUriInfo, UrlType type) {
        return originalUriInfo.getBaseUri().getPort();
    }

    default String getContextPath(UriInfo originalUriInfo, UrlType type) {
        String path = originalUriInfo.getBaseUri().getPath();
        return path == null || path.equals("/") ? "" : path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    @Override
    default void close() {
    }
}
