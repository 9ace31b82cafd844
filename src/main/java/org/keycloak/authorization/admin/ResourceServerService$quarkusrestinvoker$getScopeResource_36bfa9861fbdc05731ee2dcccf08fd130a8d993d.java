/*
 * Lets the REST layer call ResourceServerService.getScopeResource: invoke casts the instance,
 * ignores parameters and returns the method's result unchanged.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceServerService$quarkusrestinvoker$getScopeResource_36bfa9861fbdc05731ee2dcccf08fd130a8d993d implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceServerService)instance).getScopeResource();
    }
}
