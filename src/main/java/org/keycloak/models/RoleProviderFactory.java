/*
 * Factory type that RoleSpi names for creating RoleProvider instances.
 */
package org.keycloak.models;

import org.keycloak.provider.ProviderFactory;

public interface RoleProviderFactory extends ProviderFactory<RoleProvider> {
}
