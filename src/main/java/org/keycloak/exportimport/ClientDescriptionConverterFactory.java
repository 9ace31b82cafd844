package org.keycloak.exportimport;

import org.keycloak.provider.ProviderFactory;

/**
 * A format of client descriptions the admin console can import (Keycloak JSON, OIDC metadata, SAML metadata).
 */
public interface ClientDescriptionConverterFactory extends ProviderFactory<ClientDescriptionConverter> {

    boolean isSupported(String description);
}
