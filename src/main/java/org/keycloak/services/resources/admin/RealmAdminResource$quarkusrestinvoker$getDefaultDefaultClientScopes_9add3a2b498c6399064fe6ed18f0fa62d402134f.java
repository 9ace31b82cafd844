/*
 * Calls getDefaultDefaultClientScopes on the given RealmAdminResource and returns its result; no
 * parameter slot is read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getDefaultDefaultClientScopes_9add3a2b498c6399064fe6ed18f0fa62d402134f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getDefaultDefaultClientScopes();
    }
}
