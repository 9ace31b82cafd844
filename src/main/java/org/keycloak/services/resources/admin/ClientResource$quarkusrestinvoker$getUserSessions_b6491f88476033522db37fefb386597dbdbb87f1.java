/*
 * Calls ClientResource.getUserSessions through the EndpointInvoker contract. It casts
 * parameters[0] and parameters[1] to Integer and passes them in that order. Because they stay
 * boxed, a null entry reaches the method as null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getUserSessions_b6491f88476033522db37fefb386597dbdbb87f1 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getUserSessions_b6491f88476033522db37fefb386597dbdbb87f1.invokeInternal((ClientResource)instance , (java.lang.Integer) parameters[0], (java.lang.Integer) parameters[1]);
    }

    private static Object invokeInternal(ClientResource instance, java.lang.Integer arg0, java.lang.Integer arg1) {
        return instance.getUserSessions(arg0, arg1);
    }
}
