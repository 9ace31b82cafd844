/*
 * Calls UserResource.removeFederatedIdentity with the first parameter cast to String, then returns
 * null in place of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$removeFederatedIdentity_a3968239f192d93300eaaec601d1179b6607c057 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).removeFederatedIdentity((java.lang.String) parameters[0]);
        return null;
    }
}
