/*
 * Forwards a call to UserResource.getOfflineSessions with the first parameter cast to String, and
 * returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$getOfflineSessions_a961d6ea013c18f05e2b674562c3497f0ff11372 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).getOfflineSessions((java.lang.String) parameters[0]);
    }
}
