/*
 * Calls createPost on the endpoint object cast to ResourceSetService, passing parameters[0] as the
 * ResourceRepresentation body, and returns its Response.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceSetService$quarkusrestinvoker$createPost_a9d5aa3c90e992c8b1de3d77eaa00de4132a56db implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceSetService) instance).createPost((org.keycloak.representations.idm.authorization.ResourceRepresentation) parameters[0]);
    }
}
