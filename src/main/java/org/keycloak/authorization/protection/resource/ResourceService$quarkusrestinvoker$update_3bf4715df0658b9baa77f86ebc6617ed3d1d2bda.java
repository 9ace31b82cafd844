/*
 * Dispatches to ResourceService.update, casting the target, the resource id and the body, typed as
 * ResourceRepresentation, by position and returning the response.
 */
package org.keycloak.authorization.protection.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$update_3bf4715df0658b9baa77f86ebc6617ed3d1d2bda implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((ResourceService)target).update(((java.lang.String)parameters[0]), ((org.keycloak.representations.idm.authorization.ResourceRepresentation)parameters[1]));
    }
}
