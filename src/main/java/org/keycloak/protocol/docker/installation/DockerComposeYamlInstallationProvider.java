/*
 * Describes the Docker Compose YAML format for docker-v2 clients: a zip named
 * keycloak-docker-compose-yaml.zip, offered only as a download. One instance acts as both factory
 * and provider, returning itself from create, and needs no setup or cleanup.
 */
package org.keycloak.protocol.docker.installation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ClientInstallationProvider;

public class DockerComposeYamlInstallationProvider implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "docker-v2-compose-yaml";

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // Returning this shares one instance across all sessions; the class keeps no fields, so
        // nothing is carried between them.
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
        return "Docker Compose YAML";
    }

    @Override
    public String getHelpText() {
        return "Produces a zip file that can be used to stand up a development registry on localhost.";
    }

    @Override
    public String getFilename() {
        return "keycloak-docker-compose-yaml.zip";
    }

    @Override
    public String getMediaType() {
        return "application/zip";
    }

    @Override
    public boolean isDownloadOnly() {
        // True for this zip format, while the two text/plain Docker formats return false.
        return true;
    }
}
