/*
 * Forwards a call to UserResource.addFederatedIdentity with the first parameter cast to String and
 * the second to FederatedIdentityRepresentation, and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$addFederatedIdentity_62b466b588bee364f8cf7f9bf29f82e0fc830744 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).addFederatedIdentity((java.lang.String) parameters[0], (org.keycloak.representations.idm.FederatedIdentityRepresentation) parameters[1]);
    }
}
