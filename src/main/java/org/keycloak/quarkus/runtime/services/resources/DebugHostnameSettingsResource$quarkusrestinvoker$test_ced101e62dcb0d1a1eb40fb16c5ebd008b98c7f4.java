/*
 * Adapts the endpoint invoker interface to DebugHostnameSettingsResource.test, passing
 * parameters[0] as a String and parameters[1] as a Boolean in that order, and returning the result
 * unchanged.
 */
package org.keycloak.quarkus.runtime.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DebugHostnameSettingsResource$quarkusrestinvoker$test_ced101e62dcb0d1a1eb40fb16c5ebd008b98c7f4 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((DebugHostnameSettingsResource)instance).test((java.lang.String)parameters[0], (java.lang.Boolean)parameters[1]);
    }
}
