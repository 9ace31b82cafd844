/*
 * Marker factory type for authorization request parser providers, adding nothing to
 * ProviderFactory.
 */
package org.keycloak.protocol.oidc.rar;

import org.keycloak.provider.ProviderFactory;

public interface AuthorizationRequestParserProviderFactory extends ProviderFactory<AuthorizationRequestParserProvider> {
}
