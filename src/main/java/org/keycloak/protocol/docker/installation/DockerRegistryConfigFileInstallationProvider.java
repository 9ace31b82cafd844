/*
 * Describes the registry config file format for docker-v2 clients: a plain-text config.yml snippet
 * that, unlike the compose zip, is not download-only. The class is its own factory and hands out
 * one instance from create, with no setup or cleanup.
 */
package org.keycloak.protocol.docker.installation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ClientInstallationProvider;

public class DockerRegistryConfigFileInstallationProvider implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "docker-v2-registry-config-file";

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // The same instance serves every session; it keeps no fields.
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
        return "Registry Config File";
    }

    @Override
    public String getHelpText() {
        return "Provides a registry configuration file snippet for use with this client.";
    }

    @Override
    public String getFilename() {
        return "config.yml";
    }

    @Override
    public String getMediaType() {
        return "text/plain";
    }

    @Override
    public boolean isDownloadOnly() {
        // False, unlike the zip-based compose format; this output is plain text.
        return false;
    }
}
