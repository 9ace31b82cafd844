/*
 * Calls UserResource.joinGroup with the first parameter cast to String, then returns null in place
 * of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$joinGroup_b8a7cca4c69529708b13a73236b88e928b195d96 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).joinGroup((java.lang.String) parameters[0]);
        return null;
    }
}
