/*
 * Dispatches to ResourceService.findById, casting the target and the resource id at position 0 and
 * returning its response.
 */
package org.keycloak.authorization.protection.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$findById_511e08149131847065afb7a05b1a58fbfcf6d8aa implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((ResourceService)target).findById(((java.lang.String)parameters[0]));
    }
}
