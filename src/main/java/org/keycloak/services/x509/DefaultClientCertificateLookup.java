package org.keycloak.services.x509;

public class DefaultClientCertificateLookup implements X509ClientCertificateLookup {

    @Override
    public void close() {
    }
}
