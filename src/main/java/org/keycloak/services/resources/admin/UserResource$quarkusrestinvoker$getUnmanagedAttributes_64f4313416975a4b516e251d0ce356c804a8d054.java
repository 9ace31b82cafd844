/*
 * Forwards a call to UserResource.getUnmanagedAttributes, ignoring the parameters array, and
 * returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$getUnmanagedAttributes_64f4313416975a4b516e251d0ce356c804a8d054 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).getUnmanagedAttributes();
    }
}
