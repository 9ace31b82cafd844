/*
 * Calls partialExport with Booleans from slots 0 and 1, in that order, and returns the method's
 * result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$partialExport_f25a580505abae6dcbaf353f082ef6a2e069b1d2 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).partialExport((java.lang.Boolean) parameters[0], (java.lang.Boolean) parameters[1]);
    }
}
