package org.keycloak.protocol.oidc.installation;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakOIDCClientInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-oidc-keycloak-json";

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
        return "Keycloak OIDC JSON";
    }

    @Override
    public String getHelpText() {
        return "The keycloak.json file that the Keycloak OIDC client adapters read to configure this client; save it as keycloak.json in the WEB-INF directory of the application.";
    }

    @Override
    public String getFilename() {
        return "keycloak.json";
    }

    @Override
    public String getMediaType() {
        return "application/json";
    }

    @Override
    public boolean isDownloadOnly() {
        return false;
    }
}
