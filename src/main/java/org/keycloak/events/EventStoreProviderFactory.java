/*
 * Factory contract through which EventStoreSpi creates the event store provider.
 */
package org.keycloak.events;

import org.keycloak.provider.ProviderFactory;

public interface EventStoreProviderFactory extends ProviderFactory<EventStoreProvider> {
}
