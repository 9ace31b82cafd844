package org.keycloak.protocol;

import java.net.URI;

import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;

/**
 * One format of the client adapter configuration that the admin console offers for download (Action > Download adapter config).
 */
public interface ClientInstallationProvider extends Provider, ProviderFactory<ClientInstallationProvider> {

    String getProtocol();

    String getDisplayType();

    String getHelpText();

    String getFilename();

    String getMediaType();

    boolean isDownloadOnly();

    /**
     * The document of the client in this format, for a server reached at {@code serverBaseUri}.
     */
    default Response generateInstallation(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
