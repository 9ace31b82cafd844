package org.keycloak.url;

import java.net.URI;

import jakarta.ws.rs.core.UriInfo;

import org.keycloak.urls.HostnameProvider;
import org.keycloak.urls.UrlType;

/**
 * Frontend URLs come from the hostname option (a full URL, or a hostname with the scheme and port of the request),
 * admin URLs from hostname-admin when set, backend URLs from the request when the backchannel is dynamic, and local
 * URLs always from the request.
 */
public class HostnameV2Provider implements HostnameProvider {

    private final URI hostnameUrl;
    private final String hostname;
    private final URI adminUrl;
    private final boolean backchannelDynamic;

    public HostnameV2Provider(URI hostnameUrl, String hostname, URI adminUrl, boolean backchannelDynamic) {
        this.hostnameUrl = hostnameUrl;
        this.hostname = hostname;
        this.adminUrl = adminUrl;
        this.backchannelDynamic = backchannelDynamic;
    }

    // The configured URL for this type, or null when the URL follows the request (possibly with the configured hostname).
    private URI configuredUrl(UrlType type) {
        switch (type) {
            case ADMIN:
                return adminUrl != null ? adminUrl : hostnameUrl;
            case BACKEND:
                return backchannelDynamic ? null : hostnameUrl;
            case LOCAL:
                return null;
            default:
                return hostnameUrl;
        }
    }

    private boolean usesHostnameOnly(UrlType type) {
        return hostname != null && type != UrlType.LOCAL && !(type == UrlType.ADMIN && adminUrl != null);
    }

    @Override
    public String getScheme(UriInfo originalUriInfo, UrlType type) {
        URI url = configuredUrl(type);
        return url != null ? url.getScheme() : HostnameProvider.super.getScheme(originalUriInfo, type);
    }

    @Override
    public String getHostname(UriInfo originalUriInfo, UrlType type) {
        URI url = configuredUrl(type);
        if (url != null) {
            return url.getHost();
        }
        return usesHostnameOnly(type) ? hostname : HostnameProvider.super.getHostname(originalUriInfo, type);
    }

    @Override
    public int getPort(UriInfo originalUriInfo, UrlType type) {
        URI url = configuredUrl(type);
        return url != null ? url.getPort() : HostnameProvider.super.getPort(originalUriInfo, type);
    }

    @Override
    public String getContextPath(UriInfo originalUriInfo, UrlType type) {
        URI url = configuredUrl(type);
        if (url == null) {
            return HostnameProvider.super.getContextPath(originalUriInfo, type);
        }
        String path = url.getPath();
        return path == null || path.equals("/") ? "" : path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
