/*
 * Dispatches to ResourceService.delete, casting the target and the resource id at position 0 and
 * returning its response.
 */
package org.keycloak.authorization.protection.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$delete_a6108efe35f6ea8b34b2283d4f8c339e0182bd77 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((ResourceService)target).delete(((java.lang.String)parameters[0]));
    }
}
