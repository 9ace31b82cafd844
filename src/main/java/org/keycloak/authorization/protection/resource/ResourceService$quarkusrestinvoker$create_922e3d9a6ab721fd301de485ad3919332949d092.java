/*
 * Dispatches to ResourceService.create, casting the target and the single body parameter to
 * UmaResourceRepresentation and returning the response.
 */
package org.keycloak.authorization.protection.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$create_922e3d9a6ab721fd301de485ad3919332949d092 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((ResourceService)target).create(((org.keycloak.authorization.protection.resource.UmaResourceRepresentation)parameters[0]));
    }
}
