/*
 * Builds, once at startup, the single hostname provider that every session gets, from four
 * options. init reads hostname, hostname-admin, hostname-strict (default true) and
 * hostname-backchannel-dynamic (default false). It splits hostname into either a full URL or a
 * bare host name, checks that the options fit together, and throws IllegalArgumentException when
 * they do not. create then returns that one provider, so init has to run before create. parseUrl
 * turns each URL option into a URI that must have both a scheme and a host.
 */
package org.keycloak.url;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.urls.HostnameProvider;
import org.keycloak.urls.HostnameProviderFactory;

/**
 * Hostname v2: the options hostname, hostname-admin, hostname-strict and hostname-backchannel-dynamic.
 */
public class HostnameV2ProviderFactory implements HostnameProviderFactory {

    /**
     * Built by init and shared by all sessions; it is null until init has run.
     */
    private HostnameV2Provider provider;

    @Override
    public HostnameProvider create(KeycloakSession session) {
        return provider;
    }

    @Override
    public void init(Config.Scope config) {
        String hostname = config.get("hostname");
        String adminUrl = config.get("hostname-admin");
        boolean strict = config.getBoolean("hostname-strict", true);
        boolean backchannelDynamic = config.getBoolean("hostname-backchannel-dynamic", false);

        URI hostnameUrl = null;
        String hostnameOnly = null;
        if (hostname != null && !hostname.isBlank()) {
            if (hostname.contains("://")) {
                hostnameUrl = parseUrl(hostname, "hostname");
            } else {
                hostnameOnly = hostname.trim();
            }
        } else if (strict) {
            throw new IllegalArgumentException("hostname is not configured; either configure hostname, or set hostname-strict to false");
        }
        // A blank admin URL is ignored. A set one needs hostname in either form, URL or host name.
        URI admin = adminUrl == null || adminUrl.isBlank() ? null : parseUrl(adminUrl, "hostname-admin");
        if (admin != null && hostnameUrl == null && hostnameOnly == null) {
            throw new IllegalArgumentException("hostname must be set if hostname-admin is set");
        }
        // A bare host name does not satisfy this check: with backchannel-dynamic on, hostname must
        // have parsed as a URL.
        if (backchannelDynamic && hostnameUrl == null) {
            throw new IllegalArgumentException("hostname must be set to a URL when hostname-backchannel-dynamic is set to true");
        }
        provider = new HostnameV2Provider(hostnameUrl, hostnameOnly, admin, backchannelDynamic);
    }

    private static URI parseUrl(String value, String option) {
        try {
            URI uri = new URI(value.trim());
            if (uri.getScheme() == null || uri.getHost() == null) {
                throw new IllegalArgumentException("Provided " + option + " is not a valid URL: " + value);
            }
            return uri;
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Provided " + option + " is not a valid URL: " + value, e);
        }
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "v2";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return List.of(
                new ProviderConfigProperty("hostname", "Hostname",
                        "Address of the server: a full URL (scheme, host, port, path) or a hostname only.",
                        ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty("hostname-admin", "Admin hostname", "Full URL of the admin console, when it differs.",
                        ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty("hostname-strict", "Strict hostname",
                        "Require the hostname; otherwise URLs follow the request when it is not set.",
                        ProviderConfigProperty.BOOLEAN_TYPE, true),
                new ProviderConfigProperty("hostname-backchannel-dynamic", "Dynamic backchannel",
                        "Backchannel URLs follow the request instead of the hostname.", ProviderConfigProperty.BOOLEAN_TYPE, false));
    }
}
