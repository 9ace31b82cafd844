/*
 * Adapts a REST call to RoleByIdResource.deleteRole, passing parameters[0] as the role id; invoke
 * returns null because the method returns nothing.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$deleteRole_f9adfd76fe5acf9e727a42097b1bb1d9d235d9bc implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RoleByIdResource) instance).deleteRole((java.lang.String) parameters[0]);
        return null;
    }
}
