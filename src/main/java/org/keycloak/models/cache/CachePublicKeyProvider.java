package org.keycloak.models.cache;

import org.keycloak.provider.Provider;

public interface CachePublicKeyProvider extends Provider {
}
