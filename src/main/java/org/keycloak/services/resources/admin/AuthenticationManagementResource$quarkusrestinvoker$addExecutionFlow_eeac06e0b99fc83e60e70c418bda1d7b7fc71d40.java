/*
 * Calls addExecutionFlow on the resource with parameters[0] as a String and parameters[1] as a raw
 * Map, and returns its result; a mistyped argument throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import java.util.Map;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$addExecutionFlow_eeac06e0b99fc83e60e70c418bda1d7b7fc71d40 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).addExecutionFlow((java.lang.String)parameters[0], (Map)parameters[1]);
    }
}
