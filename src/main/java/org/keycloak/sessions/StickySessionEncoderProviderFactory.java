/*
 * Factory type for sticky session encoders, bound to them by the sticky-session-encoder SPI.
 */
package org.keycloak.sessions;

import org.keycloak.provider.ProviderFactory;

public interface StickySessionEncoderProviderFactory extends ProviderFactory<StickySessionEncoderProvider> {
}
