/*
 * Endpoint invoker for RoleContainerResource.createRole. It casts the single argument to a
 * RoleRepresentation and returns the method's Response.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$createRole_ae52c1057f35fd4200db0ecba241cd3576220c7a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleContainerResource) instance).createRole((org.keycloak.representations.idm.RoleRepresentation) parameters[0]);
    }
}
