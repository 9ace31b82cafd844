package org.keycloak.storage;

import org.keycloak.provider.Provider;

public interface UserStorageProvider extends Provider {
}
