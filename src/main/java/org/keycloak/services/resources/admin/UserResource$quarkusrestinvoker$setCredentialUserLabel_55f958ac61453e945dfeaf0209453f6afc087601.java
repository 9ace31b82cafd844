/*
 * Calls UserResource.setCredentialUserLabel with the first two parameters cast to String, then
 * returns null in place of a result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$setCredentialUserLabel_55f958ac61453e945dfeaf0209453f6afc087601 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((UserResource) instance).setCredentialUserLabel((java.lang.String) parameters[0], (java.lang.String) parameters[1]);
        return null;
    }
}
