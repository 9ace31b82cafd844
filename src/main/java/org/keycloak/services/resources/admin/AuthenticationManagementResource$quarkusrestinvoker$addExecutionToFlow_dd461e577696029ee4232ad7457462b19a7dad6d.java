/*
 * Calls addExecutionToFlow on the cast resource with a String from position 0 and a raw Map from
 * position 1, and returns whatever it returns.
 */
package org.keycloak.services.resources.admin;

import java.util.Map;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$addExecutionToFlow_dd461e577696029ee4232ad7457462b19a7dad6d implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).addExecutionToFlow((java.lang.String)parameters[0], (Map)parameters[1]);
    }
}
