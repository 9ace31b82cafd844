/*
 * Calls ClientResource.getApplicationSessionCount through the EndpointInvoker contract. It ignores
 * the parameters array and returns the Map from String keys to values of unknown type unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getApplicationSessionCount_f02e334612fcad5c38cbca32b2f314f2cb6396cf implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getApplicationSessionCount_f02e334612fcad5c38cbca32b2f314f2cb6396cf.invokeInternal((ClientResource)instance );
    }

    private static java.util.Map<java.lang.String, ?> invokeInternal(ClientResource instance) {
        return instance.getApplicationSessionCount();
    }
}
