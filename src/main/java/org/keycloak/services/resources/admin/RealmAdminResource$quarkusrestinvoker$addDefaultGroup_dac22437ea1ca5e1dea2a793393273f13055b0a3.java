/*
 * Calls addDefaultGroup on the given RealmAdminResource, passing parameter slot 0 cast to String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$addDefaultGroup_dac22437ea1ca5e1dea2a793393273f13055b0a3 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).addDefaultGroup((java.lang.String) parameters[0]);
        // There is no return value to pass on, so null is returned.
        return null;
    }
}
