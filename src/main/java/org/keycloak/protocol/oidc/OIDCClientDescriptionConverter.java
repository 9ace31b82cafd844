package org.keycloak.protocol.oidc;

import org.keycloak.exportimport.ClientDescriptionConverter;
import org.keycloak.models.KeycloakSession;

public class OIDCClientDescriptionConverter implements ClientDescriptionConverter {

    private final KeycloakSession session;

    public OIDCClientDescriptionConverter(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void close() {
    }
}
