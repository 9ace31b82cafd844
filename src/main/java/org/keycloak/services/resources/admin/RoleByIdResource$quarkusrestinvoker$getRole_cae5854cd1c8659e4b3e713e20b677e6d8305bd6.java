/*
 * Adapts a REST call to RoleByIdResource.getRole, passing parameters[0] as the role id and
 * returning the representation the method builds.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$getRole_cae5854cd1c8659e4b3e713e20b677e6d8305bd6 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleByIdResource) instance).getRole((java.lang.String) parameters[0]);
    }
}
