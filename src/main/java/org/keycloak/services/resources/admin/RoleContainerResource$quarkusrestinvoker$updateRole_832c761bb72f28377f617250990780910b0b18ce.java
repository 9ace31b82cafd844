/*
 * Endpoint invoker for RoleContainerResource.updateRole. It casts the arguments to the current
 * role name and the RoleRepresentation holding the changes.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$updateRole_832c761bb72f28377f617250990780910b0b18ce implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleContainerResource) instance).updateRole((java.lang.String) parameters[0], (org.keycloak.representations.idm.RoleRepresentation) parameters[1]);
    }
}
