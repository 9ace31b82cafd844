/*
 * Holds a loaded truststore, its hostname policy and its certificates sorted by subject into root
 * and intermediate maps, all fixed at construction. The only derived value is an SSL socket
 * factory built from the store's trust managers. It is created on the first request and reused
 * afterwards.
 */
package org.keycloak.truststore;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

public class FileTruststoreProvider implements TruststoreProvider {

    private final KeyStore truststore;
    private final HostnameVerificationPolicy policy;
    private final Map<X500Principal, List<X509Certificate>> rootCertificates;
    private final Map<X500Principal, List<X509Certificate>> intermediateCertificates;
    /**
     * Volatile so that a factory built by one thread is visible to the others. Threads racing on
     * first use may each build one, and the last write is kept.
     */
    private volatile SSLSocketFactory socketFactory;

    public FileTruststoreProvider(KeyStore truststore, HostnameVerificationPolicy policy,
            Map<X500Principal, List<X509Certificate>> rootCertificates,
            Map<X500Principal, List<X509Certificate>> intermediateCertificates) {
        this.truststore = truststore;
        this.policy = policy;
        this.rootCertificates = rootCertificates;
        this.intermediateCertificates = intermediateCertificates;
    }

    @Override
    public HostnameVerificationPolicy getPolicy() {
        return policy;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        if (socketFactory == null) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The trust managers use the default algorithm initialized with this truststore
                // instead of the JDK's default store.
                tmf.init(truststore);
                SSLContext context = SSLContext.getInstance("TLS");
                // No key managers are given, so the context presents no client certificate; a null
                // SecureRandom selects the default source.
                context.init(null, tmf.getTrustManagers(), null);
                socketFactory = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                // A failure is thrown unchecked and leaves socketFactory null, so the next call
                // tries again.
                throw new RuntimeException("Failed to create the SSL socket factory of the truststore", e);
            }
        }
        return socketFactory;
    }

    @Override
    public KeyStore getTruststore() {
        return truststore;
    }

    @Override
    public Map<X500Principal, List<X509Certificate>> getRootCertificates() {
        return rootCertificates;
    }

    @Override
    public Map<X500Principal, List<X509Certificate>> getIntermediateCertificates() {
        return intermediateCertificates;
    }

    @Override
    public void close() {
    }
}
