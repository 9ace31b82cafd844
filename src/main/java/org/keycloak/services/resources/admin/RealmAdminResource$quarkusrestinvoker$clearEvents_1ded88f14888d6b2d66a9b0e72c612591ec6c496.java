/*
 * Calls clearEvents on the given RealmAdminResource; the parameter array is not read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$clearEvents_1ded88f14888d6b2d66a9b0e72c612591ec6c496 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).clearEvents();
        // The method returns nothing, so the result is null.
        return null;
    }
}
