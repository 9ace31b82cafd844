/*
 * Calls ClientResource.registerNode through the EndpointInvoker contract and returns null. The
 * cast of parameters[0] checks only that it is a Map at runtime, because generic types are erased.
 * Non-String entries surface only when registerNode reads them.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$registerNode_507580243f4ec802c708836f3443e24e30c39bb6 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientResource$quarkusrestinvoker$registerNode_507580243f4ec802c708836f3443e24e30c39bb6.invokeInternal((ClientResource)instance , (java.util.Map<java.lang.String,java.lang.String>) parameters[0]);
        return null;
    }

    private static void invokeInternal(ClientResource instance, java.util.Map<java.lang.String, java.lang.String> arg0) {
        instance.registerNode(arg0);
    }
}
