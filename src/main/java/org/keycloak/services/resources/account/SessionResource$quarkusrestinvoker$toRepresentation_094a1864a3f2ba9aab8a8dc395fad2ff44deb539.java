/*
 * Lets the reactive REST server call SessionResource.toRepresentation through the generic invoker
 * interface, ignoring the parameter array.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SessionResource$quarkusrestinvoker$toRepresentation_094a1864a3f2ba9aab8a8dc395fad2ff44deb539 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        return ((SessionResource) instance).toRepresentation();
    }
}
