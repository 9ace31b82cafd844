package org.keycloak.protocol.saml.installation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakSamlSubsystemCliInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-saml-subsystem-cli";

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
        return "saml";
    }

    @Override
    public String getDisplayType() {
        return "Keycloak SAML JBoss Subsystem CLI";
    }

    @Override
    public String getHelpText() {
        return "The JBoss CLI script that configures the Keycloak SAML subsystem for this client.";
    }

    @Override
    public String getFilename() {
        return "keycloak-saml-subsystem.cli";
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
