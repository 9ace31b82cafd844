/*
 * Dispatches to ClientsResource.getClients. The six arguments must arrive in this order: clientId,
 * viewableOnly, search, q, first and max, with the two flags boxed as Boolean.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientsResource$quarkusrestinvoker$getClients_23cde67e1495ff0655e15be5cafcac482fc18cd4 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ClientsResource) instance).getClients((java.lang.String) parameters[0], (java.lang.Boolean) parameters[1], (java.lang.Boolean) parameters[2], (java.lang.String) parameters[3], (java.lang.Integer) parameters[4], (java.lang.Integer) parameters[5]);
    }
}
