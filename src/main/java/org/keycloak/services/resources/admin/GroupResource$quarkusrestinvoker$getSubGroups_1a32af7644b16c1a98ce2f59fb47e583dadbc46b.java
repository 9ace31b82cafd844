/*
 * Forwards a generic endpoint invocation to GroupResource.getSubGroups, casting six array slots by
 * position to search, exact, first, max, briefRepresentation and subGroupsCount, so reordering
 * that method's parameters would mis-cast them.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$getSubGroups_1a32af7644b16c1a98ce2f59fb47e583dadbc46b implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupResource) instance).getSubGroups((java.lang.String) parameters[0], (java.lang.Boolean) parameters[1], (java.lang.Integer) parameters[2], (java.lang.Integer) parameters[3], (java.lang.Boolean) parameters[4], (java.lang.Boolean) parameters[5]);
    }
}
