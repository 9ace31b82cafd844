/*
 * Marks an identity provider as social, adding nothing to IdentityProvider's contract.
 */
package org.keycloak.broker.social;

import org.keycloak.broker.provider.IdentityProvider;
import org.keycloak.models.IdentityProviderModel;

public interface SocialIdentityProvider<C extends IdentityProviderModel> extends IdentityProvider<C> {
}
