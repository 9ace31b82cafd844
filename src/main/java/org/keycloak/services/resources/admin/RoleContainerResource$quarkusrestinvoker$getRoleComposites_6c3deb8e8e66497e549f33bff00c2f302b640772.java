/*
 * Endpoint invoker for RoleContainerResource.getRoleComposites. It casts the single argument to
 * the role name.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleContainerResource$quarkusrestinvoker$getRoleComposites_6c3deb8e8e66497e549f33bff00c2f302b640772 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleContainerResource) instance).getRoleComposites((java.lang.String) parameters[0]);
    }
}
