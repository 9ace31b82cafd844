package org.keycloak.theme.freemarker;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultFreeMarkerProviderFactory implements FreeMarkerProviderFactory {

    @Override
    public DefaultFreeMarkerProvider create(KeycloakSession session) {
        return new DefaultFreeMarkerProvider(session);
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
        return "default";
    }
}
