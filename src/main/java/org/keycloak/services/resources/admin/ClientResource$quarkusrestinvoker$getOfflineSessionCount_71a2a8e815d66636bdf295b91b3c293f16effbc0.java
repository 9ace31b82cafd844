/*
 * Calls ClientResource.getOfflineSessionCount through the EndpointInvoker contract. It ignores the
 * parameters array and returns the Map keyed by String unchanged as the result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getOfflineSessionCount_71a2a8e815d66636bdf295b91b3c293f16effbc0 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getOfflineSessionCount_71a2a8e815d66636bdf295b91b3c293f16effbc0.invokeInternal((ClientResource)instance );
    }

    private static java.util.Map<java.lang.String, ?> invokeInternal(ClientResource instance) {
        return instance.getOfflineSessionCount();
    }
}
