/*
 * Factory type of the cors SPI; CorsSpi names it so factories of Cors providers are found by this
 * interface.
 */
package org.keycloak.services.cors;

import org.keycloak.provider.ProviderFactory;

public interface CorsFactory extends ProviderFactory<Cors> {
}
