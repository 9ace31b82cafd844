package org.keycloak.protocol.oidc.installation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakOIDCJbossSubsystemClientCliInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-oidc-jboss-subsystem-cli";

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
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
        return "openid-connect";
    }

    @Override
    public String getDisplayType() {
        return "Keycloak OIDC JBoss Subsystem CLI";
    }

    @Override
    public String getHelpText() {
        return "The JBoss CLI script that configures the Keycloak OIDC subsystem for this client.";
    }

    @Override
    public String getFilename() {
        return "keycloak-oidc-subsystem.cli";
    }

    @Override
    public String getMediaType() {
        return "text/plain";
    }

    @Override
    public boolean isDownloadOnly() {
        return false;
    }
}
