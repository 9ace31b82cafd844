/*
 * Calls the twelve-argument getEvents, casting each slot by position: Lists at 0 and 10, Integers
 * at 8 and 9, and Strings at 1 to 7 and 11. The array must hold twelve entries in exactly this
 * order, or a cast or the index fails.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getEvents_371e31e579349dad94fedd89268b773e5e638c21 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getEvents((java.util.List) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (java.lang.String) parameters[3], (java.lang.String) parameters[4], (java.lang.String) parameters[5], (java.lang.String) parameters[6], (java.lang.String) parameters[7], (java.lang.Integer) parameters[8], (java.lang.Integer) parameters[9], (java.util.List) parameters[10], (java.lang.String) parameters[11]);
    }
}
