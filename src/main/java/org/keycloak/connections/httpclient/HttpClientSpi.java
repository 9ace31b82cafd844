/*
 * Declares the internal connections-http-client SPI, with HttpClientProvider as its provider type
 * and HttpClientFactory as its factory type. Every method returns a constant.
 */
package org.keycloak.connections.httpclient;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class HttpClientSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "connections-http-client";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return HttpClientProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return HttpClientFactory.class;
    }
}
