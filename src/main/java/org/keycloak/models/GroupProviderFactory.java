/*
 * Factory type for GroupProvider, which GroupSpi names as its factory class.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface GroupProviderFactory extends ProviderFactory<GroupProvider> {
}
