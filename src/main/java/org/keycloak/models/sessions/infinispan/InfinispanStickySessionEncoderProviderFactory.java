/*
 * Reads the should-attach-route option (default true) and the jboss.node.name system property once
 * in init, and passes both to each provider it creates. create is meant to run after init. Before
 * init, route is null and shouldAttachRoute is false, so ids pass through unchanged.
 */
package org.keycloak.models.sessions.infinispan;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.sessions.StickySessionEncoderProvider;
import org.keycloak.sessions.StickySessionEncoderProviderFactory;

public class InfinispanStickySessionEncoderProviderFactory implements StickySessionEncoderProviderFactory {

    private boolean shouldAttachRoute;
    private String route;

    @Override
    public StickySessionEncoderProvider create(KeycloakSession session) {
        return new InfinispanStickySessionEncoderProvider(shouldAttachRoute, route);
    }

    @Override
    public void init(Config.Scope config) {
        shouldAttachRoute = config.getBoolean("should-attach-route", true);
        // The property is read only here; if it changes later, the change is not seen. When it is
        // unset, route stays null and no suffix is added.
        route = System.getProperty("jboss.node.name");
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "infinispan";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        // Describes the option for configuration tooling; its default of true matches the fallback
        // used in init.
        return List.of(new ProviderConfigProperty("should-attach-route", "Should attach route",
                "Append the route of the node to the session id cookie, for load balancers with sticky sessions.",
                ProviderConfigProperty.BOOLEAN_TYPE, true));
    }
}
