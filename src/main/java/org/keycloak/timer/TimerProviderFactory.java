/*
 * Factory contract whose implementations create TimerProvider instances for background scheduling.
 */
package org.keycloak.timer;

import org.keycloak.provider.ProviderFactory;

public interface TimerProviderFactory extends ProviderFactory<TimerProvider> {
}
