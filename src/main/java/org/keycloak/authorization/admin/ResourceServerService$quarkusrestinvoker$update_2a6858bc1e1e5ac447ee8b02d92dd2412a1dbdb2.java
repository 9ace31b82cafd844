/*
 * Lets the REST layer call ResourceServerService.update, passing it the first request argument and
 * returning its result unchanged.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;

public class ResourceServerService$quarkusrestinvoker$update_2a6858bc1e1e5ac447ee8b02d92dd2412a1dbdb2 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // parameters must hold a ResourceServerRepresentation or null at index 0. Otherwise the
        // cast or the index access throws.
        return ((ResourceServerService)instance).update((ResourceServerRepresentation) parameters[0]);
    }
}
