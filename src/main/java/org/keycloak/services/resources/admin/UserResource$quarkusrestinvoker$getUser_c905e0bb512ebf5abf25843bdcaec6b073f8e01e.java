/*
 * Forwards a call to UserResource.getUser with the first parameter cast to Boolean, and returns
 * its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$getUser_c905e0bb512ebf5abf25843bdcaec6b073f8e01e implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).getUser((java.lang.Boolean) parameters[0]);
    }
}
