/*
 * Calls GroupsResource.getGroups with eight positional arguments: two Strings, a Boolean, two
 * Integers and three Booleans. Casting null yields null, so absent values reach the method as
 * null, while a wrong type throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupsResource$quarkusrestinvoker$getGroups_d2751a66ac8d1e0caaf45e949eca05a03a650d0b implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupsResource) instance).getGroups((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.Boolean) parameters[2], (java.lang.Integer) parameters[3], (java.lang.Integer) parameters[4], (java.lang.Boolean) parameters[5], (java.lang.Boolean) parameters[6], (java.lang.Boolean) parameters[7]);
    }
}
