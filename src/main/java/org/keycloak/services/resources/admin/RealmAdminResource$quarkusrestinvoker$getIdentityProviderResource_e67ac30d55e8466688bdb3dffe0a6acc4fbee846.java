/*
 * Calls getIdentityProviderResource on the given RealmAdminResource and returns its result; no
 * parameter slot is read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getIdentityProviderResource_e67ac30d55e8466688bdb3dffe0a6acc4fbee846 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getIdentityProviderResource();
    }
}
