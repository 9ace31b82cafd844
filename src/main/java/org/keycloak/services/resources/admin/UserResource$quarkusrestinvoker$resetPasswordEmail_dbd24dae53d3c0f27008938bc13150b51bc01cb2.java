/*
 * Forwards a call to UserResource.resetPasswordEmail with the first two parameters cast to String,
 * and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$resetPasswordEmail_dbd24dae53d3c0f27008938bc13150b51bc01cb2 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).resetPasswordEmail((java.lang.String) parameters[0], (java.lang.String) parameters[1]);
    }
}
