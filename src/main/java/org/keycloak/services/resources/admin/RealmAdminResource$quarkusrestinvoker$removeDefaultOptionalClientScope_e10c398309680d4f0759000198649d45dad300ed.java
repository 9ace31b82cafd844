/*
 * Calls removeDefaultOptionalClientScope on the given RealmAdminResource, passing parameter slot 0
 * cast to String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$removeDefaultOptionalClientScope_e10c398309680d4f0759000198649d45dad300ed implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).removeDefaultOptionalClientScope((java.lang.String) parameters[0]);
        // The method has no result, so the invoker reports null.
        return null;
    }
}
