package org.keycloak.broker.social;

import org.keycloak.broker.provider.IdentityProvider;

public interface SocialIdentityProvider extends IdentityProvider {
}
