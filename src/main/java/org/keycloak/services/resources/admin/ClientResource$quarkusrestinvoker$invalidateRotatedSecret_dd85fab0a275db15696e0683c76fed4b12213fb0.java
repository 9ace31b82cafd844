/*
 * Calls ClientResource.invalidateRotatedSecret through the EndpointInvoker contract. It ignores
 * the parameters array and returns the method's Object result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$invalidateRotatedSecret_dd85fab0a275db15696e0683c76fed4b12213fb0 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$invalidateRotatedSecret_dd85fab0a275db15696e0683c76fed4b12213fb0.invokeInternal((ClientResource)instance );
    }

    private static Object invokeInternal(ClientResource instance) {
        return instance.invalidateRotatedSecret();
    }
}
