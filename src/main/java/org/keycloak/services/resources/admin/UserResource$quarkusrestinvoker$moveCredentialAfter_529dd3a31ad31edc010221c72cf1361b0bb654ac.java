/*
 * Calls UserResource.moveCredentialAfter with the first two parameters cast to String, then
 * returns null in place of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$moveCredentialAfter_529dd3a31ad31edc010221c72cf1361b0bb654ac implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).moveCredentialAfter((java.lang.String) parameters[0], (java.lang.String) parameters[1]);
        return null;
    }
}
