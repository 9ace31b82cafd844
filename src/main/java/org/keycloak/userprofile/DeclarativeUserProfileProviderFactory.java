/*
 * Creates a new DeclarativeUserProfileProvider for each session and holds the default profile
 * configuration in a static field; getDefaultConfig returns null until setDefaultConfig is called.
 */
package org.keycloak.userprofile;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.representations.userprofile.config.UPConfig;

public class DeclarativeUserProfileProviderFactory implements UserProfileProviderFactory {

    public static final String PROVIDER_ID = "declarative-user-profile";

    /**
     * Static, so one setDefaultConfig call applies to every factory and provider; providers hand
     * this value out for realms without their own configuration.
     */
    private static UPConfig defaultConfig;

    /** The user profile of a realm that configured none: username, email, first and last name. */
    public static void setDefaultConfig(UPConfig config) {
        defaultConfig = config;
    }

    public static UPConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public UserProfileProvider create(KeycloakSession session) {
        return new DeclarativeUserProfileProvider(session);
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
