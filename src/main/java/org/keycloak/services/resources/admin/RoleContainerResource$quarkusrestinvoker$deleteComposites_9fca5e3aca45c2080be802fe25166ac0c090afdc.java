/*
 * Endpoint invoker for RoleContainerResource.deleteComposites. The first argument is cast to the
 * role name and the second to the list of roles to remove.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$deleteComposites_9fca5e3aca45c2080be802fe25166ac0c090afdc implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RoleContainerResource) instance).deleteComposites((java.lang.String) parameters[0], (java.util.List) parameters[1]);
        // The target method is void, so null stands as the call's result.
        return null;
    }
}
