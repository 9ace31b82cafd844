/*
 * Adapts a REST call to RoleByIdResource.updateRole, passing the role id and a RoleRepresentation;
 * invoke returns null because the method returns nothing.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$updateRole_32c7f795c75fae457036905c6cab3425453479a6 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RoleByIdResource) instance).updateRole((java.lang.String) parameters[0], (org.keycloak.representations.idm.RoleRepresentation) parameters[1]);
        return null;
    }
}
