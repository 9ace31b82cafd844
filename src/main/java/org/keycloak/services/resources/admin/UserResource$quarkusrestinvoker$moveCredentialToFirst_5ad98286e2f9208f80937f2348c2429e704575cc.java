/*
 * Calls UserResource.moveCredentialToFirst with the first parameter cast to String, then returns
 * null in place of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$moveCredentialToFirst_5ad98286e2f9208f80937f2348c2429e704575cc implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).moveCredentialToFirst((java.lang.String) parameters[0]);
        return null;
    }
}
