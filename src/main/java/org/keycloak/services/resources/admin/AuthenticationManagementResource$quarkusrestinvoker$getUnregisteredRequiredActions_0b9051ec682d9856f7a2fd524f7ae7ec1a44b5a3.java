/*
 * Calls getUnregisteredRequiredActions on the resource, ignoring the parameter array, and returns
 * the result without change.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$getUnregisteredRequiredActions_0b9051ec682d9856f7a2fd524f7ae7ec1a44b5a3 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).getUnregisteredRequiredActions();
    }
}
