/*
 * Calls getFlow on the resource with a String taken from parameters[0], and returns the result
 * directly.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getFlow_7a1251aa046b6de0bc97cacae27181277f70f3f3 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getFlow((java.lang.String)parameters[0]);
    }
}
