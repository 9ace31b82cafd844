/*
 * Lets the REST framework call UsersResource.user through EndpointInvoker, passing the first
 * parameter, cast to String, as the only argument.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UsersResource$quarkusrestinvoker$user_886f56367e6e79a31ec0e7ebb59c6cda9e0ed01a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UsersResource) instance).user((java.lang.String) parameters[0]);
    }
}
