/*
 * Calls logoutAll on the given RealmAdminResource and returns its result without reading the
 * parameter array.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$logoutAll_1cda8f028cb25e443e5fefb771fcccf6195843eb implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).logoutAll();
    }
}
