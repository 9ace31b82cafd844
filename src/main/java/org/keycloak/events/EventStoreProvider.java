package org.keycloak.events;

import org.keycloak.provider.Provider;

public interface EventStoreProvider extends Provider {
}
