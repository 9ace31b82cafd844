/*
 * Calls ClientResource.addOptionalClientScope through the EndpointInvoker contract. It casts the
 * instance and parameters[0] to String, and a wrongly typed argument fails with
 * ClassCastException. It returns null because the method has no result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$addOptionalClientScope_361a2e2d392aad8f6d661d2c2a609a90cec748aa implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientResource$quarkusrestinvoker$addOptionalClientScope_361a2e2d392aad8f6d661d2c2a609a90cec748aa.invokeInternal((ClientResource)instance , (java.lang.String) parameters[0]);
        return null;
    }

    private static void invokeInternal(ClientResource instance, java.lang.String arg0) {
        instance.addOptionalClientScope(arg0);
    }
}
