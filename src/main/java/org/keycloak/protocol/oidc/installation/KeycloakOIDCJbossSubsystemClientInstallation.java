package org.keycloak.protocol.oidc.installation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakOIDCJbossSubsystemClientInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-oidc-jboss-subsystem";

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
        return "Keycloak OIDC JBoss Subsystem XML";
    }

    @Override
    public String getHelpText() {
        return "The secure-deployment XML element of the Keycloak OIDC JBoss subsystem for this client; put it in the subsystem configuration of standalone.xml.";
    }

    @Override
    public String getFilename() {
        return "keycloak-oidc-subsystem.xml";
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
