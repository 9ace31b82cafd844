/*
 * Calls ClientResource.testNodesAvailable through the EndpointInvoker contract. It ignores the
 * parameters array and returns the method's Object result unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$testNodesAvailable_7e3705b609d6335632a0f345efef5a73744857f9 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$testNodesAvailable_7e3705b609d6335632a0f345efef5a73744857f9.invokeInternal((ClientResource)instance );
    }

    private static Object invokeInternal(ClientResource instance) {
        return instance.testNodesAvailable();
    }
}
