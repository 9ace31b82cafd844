/*
 * Forwards a generic endpoint invocation to GroupResource.getMembers, casting the three array
 * slots in order to first, max and briefRepresentation, so the slot order must match that method's
 * parameters.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$getMembers_cf94e8929328ffab8f55102e1c761d63caba144c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupResource) instance).getMembers((java.lang.Integer) parameters[0], (java.lang.Integer) parameters[1], (java.lang.Boolean) parameters[2]);
    }
}
