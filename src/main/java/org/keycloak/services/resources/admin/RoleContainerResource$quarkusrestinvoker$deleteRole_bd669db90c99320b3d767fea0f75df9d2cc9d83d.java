/*
 * Endpoint invoker for RoleContainerResource.deleteRole. It casts the single argument to the role
 * name.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$deleteRole_bd669db90c99320b3d767fea0f75df9d2cc9d83d implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RoleContainerResource) instance).deleteRole((java.lang.String) parameters[0]);
        // The target method is void, so null stands as the result.
        return null;
    }
}
