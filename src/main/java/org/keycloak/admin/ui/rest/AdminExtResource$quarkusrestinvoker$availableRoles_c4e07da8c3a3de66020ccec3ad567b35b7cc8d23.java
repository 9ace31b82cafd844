/*
 * Bridges EndpointInvoker to AdminExtResource.availableRoles, casting the target instance and
 * returning its result, and it never reads the parameter array.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminExtResource$quarkusrestinvoker$availableRoles_c4e07da8c3a3de66020ccec3ad567b35b7cc8d23 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((AdminExtResource) instance).availableRoles();
    }
}
