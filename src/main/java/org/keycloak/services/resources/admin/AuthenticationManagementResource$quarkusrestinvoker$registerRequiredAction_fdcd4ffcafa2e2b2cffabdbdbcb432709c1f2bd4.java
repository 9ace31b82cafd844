/*
 * Passes parameters[0], cast to a raw Map, to registerRequiredAction on the resource, then returns
 * null since that call yields no value.
 */
package org.keycloak.services.resources.admin;

import java.util.Map;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$registerRequiredAction_fdcd4ffcafa2e2b2cffabdbdbcb432709c1f2bd4 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((AuthenticationManagementResource)instance).registerRequiredAction((Map)parameters[0]);
        return null;
    }
}
