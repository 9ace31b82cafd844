/*
 * Factory type of the connections-http-client SPI, adding no methods.
 */
package org.keycloak.connections.httpclient;

import org.keycloak.provider.ProviderFactory;

public interface HttpClientFactory extends ProviderFactory<HttpClientProvider> {
}
