/*
 * Calls ClientResource.addDefaultClientScope through the EndpointInvoker contract. It casts the
 * instance and parameters[0] to String, and a wrongly typed argument fails with
 * ClassCastException. It returns null because the method has no result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$addDefaultClientScope_10350b9788dc81621829bebb7d810d3f177451a2 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientResource$quarkusrestinvoker$addDefaultClientScope_10350b9788dc81621829bebb7d810d3f177451a2.invokeInternal((ClientResource)instance , (java.lang.String) parameters[0]);
        return null;
    }

    private static void invokeInternal(ClientResource instance, java.lang.String arg0) {
        instance.addDefaultClientScope(arg0);
    }
}
