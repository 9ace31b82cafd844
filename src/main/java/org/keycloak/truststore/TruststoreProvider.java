package org.keycloak.truststore;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.security.auth.x500.X500Principal;

import org.keycloak.provider.Provider;

/**
 * The truststore the server uses for its outgoing TLS connections (HTTP clients, LDAP, SMTP...).
 */
public interface TruststoreProvider extends Provider {

    HostnameVerificationPolicy getPolicy();

    SSLSocketFactory getSSLSocketFactory();

    KeyStore getTruststore();

    Map<X500Principal, List<X509Certificate>> getRootCertificates();

    Map<X500Principal, List<X509Certificate>> getIntermediateCertificates();
}
