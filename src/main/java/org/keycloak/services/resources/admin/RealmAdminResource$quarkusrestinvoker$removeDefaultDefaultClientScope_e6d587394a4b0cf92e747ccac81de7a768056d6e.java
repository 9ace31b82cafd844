/*
 * Calls removeDefaultDefaultClientScope on the given RealmAdminResource, passing parameter slot 0
 * cast to String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$removeDefaultDefaultClientScope_e6d587394a4b0cf92e747ccac81de7a768056d6e implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).removeDefaultDefaultClientScope((java.lang.String) parameters[0]);
        // The method has no result, so the invoker reports null.
        return null;
    }
}
