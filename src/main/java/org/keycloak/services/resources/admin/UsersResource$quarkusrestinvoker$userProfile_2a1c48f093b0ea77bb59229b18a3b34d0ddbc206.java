/*
 * Lets the REST framework call UsersResource.userProfile through EndpointInvoker; that method
 * takes no arguments, so the parameters array is ignored.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UsersResource$quarkusrestinvoker$userProfile_2a1c48f093b0ea77bb59229b18a3b34d0ddbc206 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UsersResource) instance).userProfile();
    }
}
