/*
 * Calls ClientResource.removeDefaultClientScope through the EndpointInvoker contract. It casts
 * parameters[0] to String, and a wrongly typed argument fails with ClassCastException. It returns
 * null because the method has no result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$removeDefaultClientScope_bc5ba2dc7eb1ac87c013b81df1f8feeb0c49e28c implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientResource$quarkusrestinvoker$removeDefaultClientScope_bc5ba2dc7eb1ac87c013b81df1f8feeb0c49e28c.invokeInternal((ClientResource)instance , (java.lang.String) parameters[0]);
        return null;
    }

    private static void invokeInternal(ClientResource instance, java.lang.String arg0) {
        instance.removeDefaultClientScope(arg0);
    }
}
