/*
 * Calls ClientResource.getScopeMappedResource through the EndpointInvoker contract. It ignores the
 * parameters array and returns the ScopeMappedResource object unchanged as the call's result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getScopeMappedResource_54716540c195b6641c26948c6d949fe187e00073 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getScopeMappedResource_54716540c195b6641c26948c6d949fe187e00073.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.services.resources.admin.ScopeMappedResource invokeInternal(ClientResource instance) {
        return instance.getScopeMappedResource();
    }
}
