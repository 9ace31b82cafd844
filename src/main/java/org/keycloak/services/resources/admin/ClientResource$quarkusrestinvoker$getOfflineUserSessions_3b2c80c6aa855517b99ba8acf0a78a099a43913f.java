/*
 * Calls ClientResource.getOfflineUserSessions through the EndpointInvoker contract. It casts
 * parameters[0] and parameters[1] to Integer and passes them in that order. Because they stay
 * boxed, a null entry reaches the method as null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getOfflineUserSessions_3b2c80c6aa855517b99ba8acf0a78a099a43913f implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getOfflineUserSessions_3b2c80c6aa855517b99ba8acf0a78a099a43913f.invokeInternal((ClientResource)instance , (java.lang.Integer) parameters[0], (java.lang.Integer) parameters[1]);
    }

    private static Object invokeInternal(ClientResource instance, java.lang.Integer arg0, java.lang.Integer arg1) {
        return instance.getOfflineUserSessions(arg0, arg1);
    }
}
