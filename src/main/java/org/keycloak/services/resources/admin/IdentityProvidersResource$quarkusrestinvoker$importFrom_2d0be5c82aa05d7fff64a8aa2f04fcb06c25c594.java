/*
 * Dispatches the multipart variant of importFrom, which takes no arguments and reads its form
 * parts itself, so the parameter array goes unused.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProvidersResource$quarkusrestinvoker$importFrom_2d0be5c82aa05d7fff64a8aa2f04fcb06c25c594 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) throws Exception {
        return ((IdentityProvidersResource) instance).importFrom();
    }
}
