package org.keycloak.storage;

import org.keycloak.provider.Provider;

public interface UserStorageProvider extends Provider {

    /**
     * How changes to federated users are handled: never written (READ_ONLY), written back to the storage (WRITABLE),
     * or kept in the local database only (UNSYNCED).
     */
    enum EditMode {
        READ_ONLY,
        WRITABLE,
        UNSYNCED
    }
}
