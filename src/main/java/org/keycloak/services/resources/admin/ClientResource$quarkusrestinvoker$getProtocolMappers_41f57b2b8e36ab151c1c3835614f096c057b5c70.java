/*
 * Calls ClientResource.getProtocolMappers through the EndpointInvoker contract. It ignores the
 * parameters array and returns the ProtocolMappersResource object unchanged as the call's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getProtocolMappers_41f57b2b8e36ab151c1c3835614f096c057b5c70 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getProtocolMappers_41f57b2b8e36ab151c1c3835614f096c057b5c70.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.services.resources.admin.ProtocolMappersResource invokeInternal(ClientResource instance) {
        return instance.getProtocolMappers();
    }
}
