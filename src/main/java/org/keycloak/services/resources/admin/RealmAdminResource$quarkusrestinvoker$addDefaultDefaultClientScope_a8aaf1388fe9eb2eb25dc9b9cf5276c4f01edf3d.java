/*
 * Calls addDefaultDefaultClientScope on the given RealmAdminResource, passing the first parameter
 * slot cast to String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$addDefaultDefaultClientScope_a8aaf1388fe9eb2eb25dc9b9cf5276c4f01edf3d implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).addDefaultDefaultClientScope((java.lang.String) parameters[0]);
        // The method has no result, so the invoker reports null.
        return null;
    }
}
