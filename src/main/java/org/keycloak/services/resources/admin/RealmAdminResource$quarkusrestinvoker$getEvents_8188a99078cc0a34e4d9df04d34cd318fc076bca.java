/*
 * Calls the nine-argument getEvents, casting by position: a List at 0, Strings at 1 to 5 and 8,
 * and Integers at 6 and 7. Slot order must match the method's parameter order.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getEvents_8188a99078cc0a34e4d9df04d34cd318fc076bca implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getEvents((java.util.List) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (java.lang.String) parameters[3], (java.lang.String) parameters[4], (java.lang.String) parameters[5], (java.lang.Integer) parameters[6], (java.lang.Integer) parameters[7], (java.lang.String) parameters[8]);
    }
}
