/*
 * Factory for ActionTokenHandler providers, each of which handles one action token type.
 */
package org.keycloak.authentication.actiontoken;

import org.keycloak.provider.ProviderFactory;

public interface ActionTokenHandlerFactory extends ProviderFactory<ActionTokenHandler> {
}
