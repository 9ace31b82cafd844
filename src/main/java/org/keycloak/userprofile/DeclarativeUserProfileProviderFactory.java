package org.keycloak.userprofile;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DeclarativeUserProfileProviderFactory implements UserProfileProviderFactory {

    public static final String PROVIDER_ID = "declarative-user-profile";

    @Override
    public UserProfileProvider create(KeycloakSession session) {
        return new DeclarativeUserProfileProvider();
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
}
