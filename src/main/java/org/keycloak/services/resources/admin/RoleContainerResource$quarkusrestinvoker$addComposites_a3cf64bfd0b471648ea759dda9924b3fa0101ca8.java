/*
 * Endpoint invoker for RoleContainerResource.addComposites. The first argument is cast to the role
 * name and the second to the list of roles to add.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$addComposites_a3cf64bfd0b471648ea759dda9924b3fa0101ca8 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RoleContainerResource) instance).addComposites((java.lang.String) parameters[0], (java.util.List) parameters[1]);
        // The target method is void, so null stands as the call's result.
        return null;
    }
}
