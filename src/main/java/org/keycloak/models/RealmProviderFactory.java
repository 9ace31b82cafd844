/*
 * Marker type fixing ProviderFactory's type to RealmProvider; it adds no methods.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface RealmProviderFactory extends ProviderFactory<RealmProvider> {
}
