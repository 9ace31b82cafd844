/*
 * Dispatches the JSON variant of importFrom, passing the first parameter as the request body map.
 * Checked exceptions from the call propagate.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProvidersResource$quarkusrestinvoker$importFrom_a8036cca194697989145276ea42b7f2168690d8b implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) throws Exception {
        return ((IdentityProvidersResource) instance).importFrom((java.util.Map) parameters[0]);
    }
}
