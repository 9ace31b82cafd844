package org.keycloak.storage.federated;

import org.keycloak.provider.Provider;

public interface UserFederatedStorageProvider extends Provider {
}
