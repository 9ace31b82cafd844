/*
 * Calls UserResource.resetPassword with the first parameter cast to CredentialRepresentation, then
 * returns null in place of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$resetPassword_1adf3b6878cf142f29faf5dbd5c936893d03e559 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).resetPassword((org.keycloak.representations.idm.CredentialRepresentation) parameters[0]);
        return null;
    }
}
