/*
 * Calls UserResource.disableCredentialType with the first parameter cast to a raw List, then
 * returns null in place of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$disableCredentialType_8b06eaa63ca413997b0d4448eaf9b614f90d8ece implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).disableCredentialType((java.util.List) parameters[0]);
        return null;
    }
}
