package org.keycloak.quarkus.runtime.integration.web;

import org.keycloak.services.x509.X509ClientCertificateLookup;

public class VertxClientCertificateLookup implements X509ClientCertificateLookup {

    @Override
    public void close() {
    }
}
