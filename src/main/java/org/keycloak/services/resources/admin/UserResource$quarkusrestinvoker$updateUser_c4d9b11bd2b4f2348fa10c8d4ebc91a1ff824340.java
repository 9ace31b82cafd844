/*
 * Forwards a call to UserResource.updateUser with the first parameter cast to UserRepresentation,
 * and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$updateUser_c4d9b11bd2b4f2348fa10c8d4ebc91a1ff824340 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).updateUser((org.keycloak.representations.idm.UserRepresentation) parameters[0]);
    }
}
