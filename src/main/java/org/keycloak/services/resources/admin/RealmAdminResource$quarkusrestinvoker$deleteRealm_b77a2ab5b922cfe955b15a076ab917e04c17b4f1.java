/*
 * Calls deleteRealm on the given RealmAdminResource with no arguments, leaving the parameter array
 * unread.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$deleteRealm_b77a2ab5b922cfe955b15a076ab917e04c17b4f1 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).deleteRealm();
        // There is no return value to pass on, so null is returned.
        return null;
    }
}
