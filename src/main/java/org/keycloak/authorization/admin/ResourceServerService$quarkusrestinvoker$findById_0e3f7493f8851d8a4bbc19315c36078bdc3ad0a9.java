/*
 * Lets the REST layer call ResourceServerService.findById: invoke casts the instance, ignores
 * parameters and returns the method's result unchanged.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceServerService$quarkusrestinvoker$findById_0e3f7493f8851d8a4bbc19315c36078bdc3ad0a9 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceServerService)instance).findById();
    }
}
