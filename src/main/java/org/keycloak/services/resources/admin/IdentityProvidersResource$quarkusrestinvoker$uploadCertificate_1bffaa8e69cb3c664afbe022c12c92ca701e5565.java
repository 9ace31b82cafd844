/*
 * Dispatches to IdentityProvidersResource.uploadCertificate with no arguments, since that method
 * reads the multipart form itself. Its IOException propagates.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProvidersResource$quarkusrestinvoker$uploadCertificate_1bffaa8e69cb3c664afbe022c12c92ca701e5565 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) throws Exception {
        return ((IdentityProvidersResource) instance).uploadCertificate();
    }
}
