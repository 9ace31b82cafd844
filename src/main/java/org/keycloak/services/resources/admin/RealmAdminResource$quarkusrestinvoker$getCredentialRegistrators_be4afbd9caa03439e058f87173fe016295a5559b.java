/*
 * Calls getCredentialRegistrators on the given RealmAdminResource and returns its result; no
 * parameter slot is read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getCredentialRegistrators_be4afbd9caa03439e058f87173fe016295a5559b implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getCredentialRegistrators();
    }
}
