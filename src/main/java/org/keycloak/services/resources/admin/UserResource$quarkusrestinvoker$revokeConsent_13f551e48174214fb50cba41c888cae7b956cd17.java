/*
 * Calls UserResource.revokeConsent with the first parameter cast to String, then returns null in
 * place of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$revokeConsent_13f551e48174214fb50cba41c888cae7b956cd17 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).revokeConsent((java.lang.String) parameters[0]);
        return null;
    }
}
