/*
 * Every event first reads allow-open-redirect and returns at once if it is set. Otherwise,
 * registration and update run isSecure on each proposed redirect URI, resolving slash-relative
 * ones against the root URL. Authorization and pushed authorization requests run it on the
 * redirect_uri parameter when one is sent. isSecure applies its rules in a fixed order, so the
 * first rule that decides ends the check.
 */
package org.keycloak.services.clientpolicy.executor;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Redirect URIs as the OAuth 2.0 security best current practice wants them, for the client's redirect URIs and the
 * redirect_uri of its authorization requests: https (http with {@code allow-http-scheme}, or on an allowed loopback
 * address), no localhost, loopback addresses only when allowed, private-use schemes only with
 * {@code allow-private-use-uri-scheme}, no wildcard but a trailing one of {@code allow-wildcard-context-path} (never
 * with {@code oauth-2-1-compliant}), hosts of {@code allow-permitted-domains} when set; nothing is checked with
 * {@code allow-open-redirect}.
 */
public class SecureRedirectUrisEnforcerExecutor implements ClientPolicyExecutorProvider {

    /**
     * Null until setupConfiguration runs; until then every flag reads false and the domain list is
     * empty.
     */
    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SecureRedirectUrisEnforcerExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        if (option("allow-open-redirect")) {
            return;
        }
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                ClientRepresentation rep = context.getProposedClientRepresentation();
                for (String redirectUri : rep.getRedirectUris() == null ? List.<String>of() : rep.getRedirectUris()) {
                    String resolved = redirectUri.startsWith("/") && rep.getRootUrl() != null ? rep.getRootUrl() + redirectUri : redirectUri;
                    if (!isSecure(resolved)) {
                        throw new ClientPolicyException("invalid_client_metadata", "Invalid client metadata: redirect_uris");
                    }
                }
            }
            case AUTHORIZATION_REQUEST, PUSHED_AUTHORIZATION_REQUEST -> {
                String redirectUri = context.getParams().getFirst("redirect_uri");
                // An authorization request without redirect_uri is not checked here.
                if (redirectUri != null && !isSecure(redirectUri)) {
                    throw new ClientPolicyException("invalid_request", "Invalid parameter: redirect_uri");
                }
            }
            default -> {
            }
        }
    }

    private boolean isSecure(String redirectUri) {
        if (redirectUri.contains("*") && (option("oauth-2-1-compliant") || !option("allow-wildcard-context-path")
                || redirectUri.indexOf('*') != redirectUri.length() - 1)) {
            return false;
        }
        URI uri;
        try {
            // Every star is removed before parsing, so a trailing wildcard does not affect the
            // scheme and host checks.
            uri = new URI(redirectUri.replace("*", ""));
        } catch (URISyntaxException e) {
            return false;
        }
        String scheme = uri.getScheme();
        // Relative URIs and any URI with a fragment are refused.
        if (scheme == null || uri.getRawFragment() != null) {
            return false;
        }
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            // Any scheme other than http or https, in any letter case, is decided by this flag
            // alone, before the host, loopback and domain rules.
            return option("allow-private-use-uri-scheme");
        }
        String host = uri.getHost();
        // A null host covers URIs without an authority. Localhost is refused even with the
        // loopback flags on.
        if (host == null || "localhost".equalsIgnoreCase(host)) {
            return false;
        }
        // Any host beginning with 127. counts as IPv4 loopback. IPv6 loopback is matched only in
        // these two bracketed spellings, which is how URI.getHost returns IPv6 literals.
        boolean ipv4Loopback = host.startsWith("127.");
        boolean ipv6Loopback = "[::1]".equals(host) || "[0:0:0:0:0:0:0:1]".equals(host);
        if (ipv4Loopback || ipv6Loopback) {
            return ipv4Loopback ? option("allow-ipv4-loopback-address") : option("allow-ipv6-loopback-address");
        }
        if ("http".equalsIgnoreCase(scheme) && !option("allow-http-scheme")) {
            return false;
        }
        List<String> domains = new ArrayList<>();
        if (configuration != null) {
            configuration.path("allow-permitted-domains").forEach(d -> domains.add(d.asText()));
        }
        // Each entry is a regular expression matched against the whole host with String.matches.
        // An empty or missing list accepts any host.
        return domains.isEmpty() || domains.stream().anyMatch(host::matches);
    }

    private boolean option(String name) {
        return configuration != null && configuration.path(name).asBoolean(false);
    }
}
