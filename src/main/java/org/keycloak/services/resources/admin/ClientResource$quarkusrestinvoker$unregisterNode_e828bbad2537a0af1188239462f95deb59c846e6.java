/*
 * Calls ClientResource.unregisterNode through the EndpointInvoker contract. It casts parameters[0]
 * to String, and a wrongly typed argument fails with ClassCastException. It returns null because
 * unregisterNode has no result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$unregisterNode_e828bbad2537a0af1188239462f95deb59c846e6 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientResource$quarkusrestinvoker$unregisterNode_e828bbad2537a0af1188239462f95deb59c846e6.invokeInternal((ClientResource)instance , (java.lang.String) parameters[0]);
        return null;
    }

    private static void invokeInternal(ClientResource instance, java.lang.String arg0) {
        instance.unregisterNode(arg0);
    }
}
