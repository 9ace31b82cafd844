/*
 * Lets the reactive REST server run CorsPreflightService.preflight through its generic invoker
 * interface, ignoring the parameter array and returning the method's result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class CorsPreflightService$quarkusrestinvoker$preflight_71fd327789ef988864853c604d15b1146539f226 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        return ((CorsPreflightService) instance).preflight();
    }
}
