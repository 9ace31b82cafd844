/*
 * Factory type for CIBA login user resolvers, declared by the matching SPI.
 */
package org.keycloak.protocol.oidc.grants.ciba.resolvers;

import org.keycloak.provider.ProviderFactory;

public interface CIBALoginUserResolverFactory extends ProviderFactory<CIBALoginUserResolver> {
}
