/*
 * Forwards a call to UserResource.getGroupMembershipCount with the first parameter cast to String,
 * and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$getGroupMembershipCount_5cab9a7c275456cfbc389d3e646d842ed5dff809 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).getGroupMembershipCount((java.lang.String) parameters[0]);
    }
}
