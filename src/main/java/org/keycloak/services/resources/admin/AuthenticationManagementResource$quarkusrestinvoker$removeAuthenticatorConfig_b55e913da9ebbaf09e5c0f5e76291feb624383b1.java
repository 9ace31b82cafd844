/*
 * Calls removeAuthenticatorConfig on the resource with parameters[0] as a String; that call yields
 * no value, so invoke returns null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$removeAuthenticatorConfig_b55e913da9ebbaf09e5c0f5e76291feb624383b1 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((AuthenticationManagementResource)instance).removeAuthenticatorConfig((java.lang.String)parameters[0]);
        return null;
    }
}
