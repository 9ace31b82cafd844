/*
 * Per-session provider of the scripting SPI that keeps its session; close releases nothing.
 */
package org.keycloak.scripting;

import org.keycloak.models.KeycloakSession;

public class DefaultScriptingProvider implements ScriptingProvider {

    private final KeycloakSession session;

    public DefaultScriptingProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
