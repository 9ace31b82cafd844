/*
 * Factory contract through which EventListenerSpi creates the per-session event listener
 * providers.
 */
package org.keycloak.events;

import org.keycloak.provider.ProviderFactory;

public interface EventListenerProviderFactory extends ProviderFactory<EventListenerProvider> {
}
