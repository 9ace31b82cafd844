/*
 * Calls update on the endpoint object cast to ResourceSetService, with parameters[0] as the
 * resource id String and parameters[1] as the ResourceRepresentation body.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceSetService$quarkusrestinvoker$update_8d5010ec83782ab3e3e04331d4439b0ef439d2fd implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceSetService) instance).update((java.lang.String) parameters[0], (org.keycloak.representations.idm.authorization.ResourceRepresentation) parameters[1]);
    }
}
