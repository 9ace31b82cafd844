/*
 * Calls getAuthenticatorConfigDescription on the resource with parameters[0] cast to String, and
 * returns the description it produces.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfigDescription_87e6fdb6f119de260379432a721065144d47bd34 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getAuthenticatorConfigDescription((java.lang.String)parameters[0]);
    }
}
