/*
 * Factory type for the providers that give the account console resource.
 */
package org.keycloak.services.resource;

import org.keycloak.provider.ProviderFactory;

public interface AccountResourceProviderFactory extends ProviderFactory<AccountResourceProvider> {
}
