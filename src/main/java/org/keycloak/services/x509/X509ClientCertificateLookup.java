package org.keycloak.services.x509;

import org.keycloak.provider.Provider;

/**
 * Gives the client certificate chain of a request: from the TLS connection, or from the headers a TLS-terminating proxy sets.
 */
public interface X509ClientCertificateLookup extends Provider {
}
