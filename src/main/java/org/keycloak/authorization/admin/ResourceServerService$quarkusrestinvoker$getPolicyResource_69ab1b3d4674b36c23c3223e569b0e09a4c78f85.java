/*
 * Lets the REST layer call ResourceServerService.getPolicyResource: invoke casts the instance,
 * ignores parameters and returns the method's result unchanged.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceServerService$quarkusrestinvoker$getPolicyResource_69ab1b3d4674b36c23c3223e569b0e09a4c78f85 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceServerService)instance).getPolicyResource();
    }
}
