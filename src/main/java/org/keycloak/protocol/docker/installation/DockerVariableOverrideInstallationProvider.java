/*
 * Describes the variable override format for docker-v2 clients: plain text in docker-env.txt with
 * environment variables for a registry, not download-only. One instance without fields is both
 * factory and provider, and create returns it.
 */
package org.keycloak.protocol.docker.installation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ClientInstallationProvider;

public class DockerVariableOverrideInstallationProvider implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "docker-v2-variable-override";

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // Shared by all sessions, which works only because the class keeps no state.
        return this;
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
    public String getProtocol() {
        return "docker-v2";
    }

    @Override
    public String getDisplayType() {
        return "Variable Override";
    }

    @Override
    public String getHelpText() {
        return "Configures a registry to use this client through environment variables that override its configuration file.";
    }

    @Override
    public String getFilename() {
        return "docker-env.txt";
    }

    @Override
    public String getMediaType() {
        return "text/plain";
    }

    @Override
    public boolean isDownloadOnly() {
        // False, like the config file format, since both are plain text; only the compose zip is
        // download-only.
        return false;
    }
}
