/*
 * Factory for the secure-redirect-uris-enforcer executor. Create returns a new
 * SecureRedirectUrisEnforcerExecutor per call, and the lifecycle hooks are empty. The declared
 * properties mirror the keys the executor reads. Every boolean flag defaults to false, which gives
 * the strictest result: only https redirect URIs on non-loopback hosts, without wildcards or
 * fragments. The permitted-domains list has no default, and left empty it does not restrict hosts.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureRedirectUrisEnforcerExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "secure-redirect-uris-enforcer";

    /**
     * Immutable list built once. Each name must match the string the executor passes to option or
     * reads for the domain list; otherwise that setting has no effect.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("allow-ipv4-loopback-address", "Allow IPv4 loopback address",
                    "If On, redirect URIs may use the IPv4 loopback address (127.0.0.1).",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("allow-ipv6-loopback-address", "Allow IPv6 loopback address",
                    "If On, redirect URIs may use the IPv6 loopback address ([::1]).",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("allow-private-use-uri-scheme", "Allow private use URI scheme",
                    "If On, redirect URIs may use a private-use URI scheme (native applications).",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("allow-http-scheme", "Allow http scheme",
                    "If On, redirect URIs may use the http scheme.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("allow-wildcard-context-path", "Allow wildcard in context-path",
                    "If On, redirect URIs may end with a wildcard in their path.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("allow-open-redirect", "Allow open redirect",
                    "If On, the redirect URIs are not checked at all.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("oauth-2-1-compliant", "OAuth 2.1 Compliant",
                    "If On, the rules of OAuth 2.1 apply: exact matching, loopback addresses for native clients.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("allow-permitted-domains", "Allow permitted domains",
                    "Regular expressions of the domains that redirect URIs may use.",
                    ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // Each call builds a separate executor, so the configuration set up on one instance never
        // reaches another.
        return new SecureRedirectUrisEnforcerExecutor();
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getHelpText() {
        return "It checks the redirect URIs of the client and of the authorization requests against the rules of the security best current practice.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
