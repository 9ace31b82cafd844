/*
 * Adapts a REST call to RoleByIdResource.getManagementPermissions, passing parameters[0] as the
 * role id and returning the reference the method builds.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$getManagementPermissions_166e92ca11ee7eb55a047126da24ae387e4a8686 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RoleByIdResource) instance).getManagementPermissions((java.lang.String) parameters[0]);
    }
}
