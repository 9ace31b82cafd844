/*
 * Marks the factories that create AdminRealmResourceProvider instances; it adds no members.
 */
package org.keycloak.services.resources.admin.ext;

import org.keycloak.provider.ProviderFactory;

public interface AdminRealmResourceProviderFactory extends ProviderFactory<AdminRealmResourceProvider> {
}
