/*
 * Factory type through which the brute-force-protector SPI creates its BruteForceProtector
 * providers.
 */
package org.keycloak.services.managers;

import org.keycloak.provider.ProviderFactory;

public interface BruteForceProtectorFactory extends ProviderFactory<BruteForceProtector> {
}
