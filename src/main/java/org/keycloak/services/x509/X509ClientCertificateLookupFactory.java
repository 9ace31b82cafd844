/*
 * Factory type of the x509cert-lookup SPI, implemented by the default and header-based lookup
 * factories.
 */
package org.keycloak.services.x509;

import org.keycloak.provider.ProviderFactory;

public interface X509ClientCertificateLookupFactory extends ProviderFactory<X509ClientCertificateLookup> {
}
