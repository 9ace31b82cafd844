/*
 * Lets the REST runtime call the no-argument toPermissions on a ResourceService and return its
 * result. Any parameter values are ignored.
 */
package org.keycloak.services.resources.account.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$toPermissions_dce12a84abd145fd02a27cc9c0ddb3b9ddb9cc4f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourceService bean = (ResourceService)instance;
        return bean.toPermissions();
    }
}
