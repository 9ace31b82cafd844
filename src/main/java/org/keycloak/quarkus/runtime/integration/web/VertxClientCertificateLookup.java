package org.keycloak.quarkus.runtime.integration.web;

import org.keycloak.services.x509.DefaultClientCertificateLookup;

/**
 * The chain of the TLS connection that Vert.x accepted, which is the request's TLS connection.
 */
public class VertxClientCertificateLookup extends DefaultClientCertificateLookup {
}
