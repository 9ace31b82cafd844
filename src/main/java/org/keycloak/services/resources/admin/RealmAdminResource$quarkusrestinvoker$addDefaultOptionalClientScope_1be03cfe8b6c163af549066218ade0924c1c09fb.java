/*
 * Calls addDefaultOptionalClientScope on the given RealmAdminResource, passing parameter slot 0
 * cast to String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$addDefaultOptionalClientScope_1be03cfe8b6c163af549066218ade0924c1c09fb implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).addDefaultOptionalClientScope((java.lang.String) parameters[0]);
        // The method has no result, so the invoker reports null.
        return null;
    }
}
