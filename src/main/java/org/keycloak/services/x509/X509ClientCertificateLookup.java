package org.keycloak.services.x509;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import org.keycloak.provider.Provider;

/**
 * Gives the client certificate chain of a request: from the TLS connection, or from the headers a TLS-terminating proxy sets.
 */
public interface X509ClientCertificateLookup extends Provider {

    /**
     * The client certificate chain of the current request, the client certificate first; null or empty without one.
     */
    X509Certificate[] getCertificateChain() throws GeneralSecurityException;
}
