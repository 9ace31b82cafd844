/*
 * Casts the target to LogoutEndpoint and returns the result of its backchannelLogout method; the
 * parameters array is not read.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LogoutEndpoint$quarkusrestinvoker$backchannelLogout_988d01e7d99117e691c5e2255c2d7684f5f95669 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LogoutEndpoint)target).backchannelLogout();
    }
}
