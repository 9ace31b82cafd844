/*
 * Calls ClientResource.removeOptionalClientScope through the EndpointInvoker contract. It casts
 * parameters[0] to String, and a wrongly typed argument fails with ClassCastException. It returns
 * null because the method has no result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$removeOptionalClientScope_8b2a3a8eb4417486ef4769873cc02c2d4b7b3239 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientResource$quarkusrestinvoker$removeOptionalClientScope_8b2a3a8eb4417486ef4769873cc02c2d4b7b3239.invokeInternal((ClientResource)instance , (java.lang.String) parameters[0]);
        return null;
    }

    private static void invokeInternal(ClientResource instance, java.lang.String arg0) {
        instance.removeOptionalClientScope(arg0);
    }
}
