/*
 * Calls SamlService.artifactResolutionService on the target, passing the first parameter as the
 * request body's InputStream.
 */
package org.keycloak.protocol.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SamlService$quarkusrestinvoker$artifactResolutionService_9084536f42b7a1f85d032e06ff1100963c848103 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SamlService)target).artifactResolutionService(((java.io.InputStream)parameters[0]));
    }
}
