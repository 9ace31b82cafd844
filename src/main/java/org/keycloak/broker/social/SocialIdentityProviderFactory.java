/*
 * Factory type for social identity providers; it adds no methods to IdentityProviderFactory.
 */
package org.keycloak.broker.social;

import org.keycloak.broker.provider.IdentityProviderFactory;

public interface SocialIdentityProviderFactory extends IdentityProviderFactory {
}
