/*
 * Routes a call to the String overload of SessionResource.logout. parameters[0] must be a String
 * or null, or the cast throws ClassCastException.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SessionResource$quarkusrestinvoker$logout_85d72baf816527909d6b10d8dec595b9151af53e implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        return ((SessionResource) instance).logout((java.lang.String) parameters[0]);
    }
}
