/*
 * Factory type that SingleUseObjectSpi names for creating SingleUseObjectProvider instances.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface SingleUseObjectProviderFactory extends ProviderFactory<SingleUseObjectProvider> {
}
