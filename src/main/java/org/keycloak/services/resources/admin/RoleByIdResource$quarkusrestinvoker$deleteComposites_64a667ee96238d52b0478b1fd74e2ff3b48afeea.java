/*
 * Adapts a REST call to RoleByIdResource.deleteComposites, passing the role id and the list of
 * roles from the parameters; invoke returns null because the method returns nothing.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RoleByIdResource$quarkusrestinvoker$deleteComposites_64a667ee96238d52b0478b1fd74e2ff3b48afeea implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RoleByIdResource) instance).deleteComposites((java.lang.String) parameters[0], (java.util.List) parameters[1]);
        return null;
    }
}
