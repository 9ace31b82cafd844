/*
 * Calls UserResource.removeMembership with the first parameter cast to String, then returns null
 * in place of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$removeMembership_d6a5ab7d9aa57cffc782255067f1a73b7f1db462 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).removeMembership((java.lang.String) parameters[0]);
        return null;
    }
}
