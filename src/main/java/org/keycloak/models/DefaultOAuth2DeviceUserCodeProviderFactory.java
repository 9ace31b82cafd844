/*
 * Factory registered under the id "default". It hands out one DefaultOAuth2DeviceUserCodeProvider
 * for every session, and its init, postInit and close methods do nothing.
 */
package org.keycloak.models;

import org.keycloak.Config;

public class DefaultOAuth2DeviceUserCodeProviderFactory implements OAuth2DeviceUserCodeProviderFactory {

    /**
     * One instance is shared by all sessions. That works because the provider keeps no per-session
     * state, only its static SecureRandom, and its close does nothing.
     */
    private final DefaultOAuth2DeviceUserCodeProvider provider = new DefaultOAuth2DeviceUserCodeProvider();

    @Override
    public OAuth2DeviceUserCodeProvider create(KeycloakSession session) {
        return provider;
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
