/*
 * Calls clearAdminEvents on the given RealmAdminResource and ignores the parameter array, since
 * the method takes no arguments.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$clearAdminEvents_349d02802e79445401448860be5f5e5442ae0dce implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).clearAdminEvents();
        // The method returns nothing, so null is returned.
        return null;
    }
}
