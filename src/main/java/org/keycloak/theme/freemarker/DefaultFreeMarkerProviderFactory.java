/*
 * Creates FreeMarker providers that all share one map of per-theme configurations, so the
 * templates they cache last as long as this factory.
 */
package org.keycloak.theme.freemarker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import freemarker.template.Configuration;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultFreeMarkerProviderFactory implements FreeMarkerProviderFactory {

    /**
     * The map is concurrent because providers from different sessions may read and add entries at
     * the same time.
     */
    private final Map<String, Configuration> configurations = new ConcurrentHashMap<>();

    @Override
    public DefaultFreeMarkerProvider create(KeycloakSession session) {
        return new DefaultFreeMarkerProvider(configurations);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        // Clearing drops every cached configuration and template.
        configurations.clear();
    }

    @Override
    public String getId() {
        return "default";
    }
}
