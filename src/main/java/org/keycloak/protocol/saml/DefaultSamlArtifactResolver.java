package org.keycloak.protocol.saml;

public class DefaultSamlArtifactResolver implements ArtifactResolver {

    @Override
    public void close() {
    }
}
