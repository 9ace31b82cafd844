package org.keycloak.protocol;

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
}
