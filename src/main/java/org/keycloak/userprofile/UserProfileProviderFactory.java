/*
 * Factory type for user profile providers, registered by UserProfileSpi.
 */
package org.keycloak.userprofile;

import org.keycloak.provider.ProviderFactory;

public interface UserProfileProviderFactory extends ProviderFactory<UserProfileProvider> {
}
