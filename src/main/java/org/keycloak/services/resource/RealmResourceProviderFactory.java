/*
 * Factory type for the providers that add a resource under the realm path.
 */
package org.keycloak.services.resource;

import org.keycloak.provider.ProviderFactory;

public interface RealmResourceProviderFactory extends ProviderFactory<RealmResourceProvider> {
}
