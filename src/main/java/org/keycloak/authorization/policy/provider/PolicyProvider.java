package org.keycloak.authorization.policy.provider;

import org.keycloak.provider.Provider;

public interface PolicyProvider extends Provider {
}
