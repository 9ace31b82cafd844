/*
 * Forwards a call to UserResource.deleteUser, ignoring the parameters array, and returns its
 * result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$deleteUser_7f601c76e73856686a8bb0996eb932c113b84743 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).deleteUser();
    }
}
