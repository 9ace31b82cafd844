/*
 * Calls updateRealmEventsConfig with parameter slot 0 cast to RealmEventsConfigRepresentation; any
 * other type there throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$updateRealmEventsConfig_4a11c5580ff16d4e11d78b83e2ed6afecd6276c3 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).updateRealmEventsConfig((org.keycloak.representations.idm.RealmEventsConfigRepresentation) parameters[0]);
        // The method returns nothing, so null is the invoker's result.
        return null;
    }
}
