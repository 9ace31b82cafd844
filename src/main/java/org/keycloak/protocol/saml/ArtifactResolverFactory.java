/*
 * Factory type from which the SAML artifact resolver SPI creates ArtifactResolver providers.
 */
package org.keycloak.protocol.saml;

import org.keycloak.provider.ProviderFactory;

public interface ArtifactResolverFactory extends ProviderFactory<ArtifactResolver> {
}
