/*
 * Calls deleteFlow on the resource with parameters[0] as a String; since that call yields nothing,
 * invoke returns null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$deleteFlow_a7883aa70a59d2c4224cc93a66876653fce2a0c4 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((AuthenticationManagementResource)instance).deleteFlow((java.lang.String)parameters[0]);
        return null;
    }
}
