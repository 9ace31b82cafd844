/*
 * Registers under the id default and builds one DefaultScriptingProvider per call; its lifecycle
 * hooks do nothing.
 */
package org.keycloak.scripting;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultScriptingProviderFactory implements ScriptingProviderFactory {

    @Override
    public DefaultScriptingProvider create(KeycloakSession session) {
        // A new instance on each call; DefaultKeycloakSession caches the result per session.
        return new DefaultScriptingProvider(session);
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
