/*
 * Routes a call to the boolean overload of SessionResource.logout. parameters[0] must be a
 * non-null Boolean, because unboxing null throws NullPointerException.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SessionResource$quarkusrestinvoker$logout_c5064fd8686bd5c00faaaa50414a3deba2ca9c8c implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        return ((SessionResource) instance).logout(((boolean) parameters[0]));
    }
}
