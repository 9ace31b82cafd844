/*
 * Adapts AvailableEventListenersResource.listAvailableEventListeners to EndpointInvoker, casting
 * the instance and ignoring methodParameters because the method takes no arguments.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AvailableEventListenersResource$quarkusrestinvoker$listAvailableEventListeners_8dded4a173261dd65ec2be9639efd92eeb0391c2 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((AvailableEventListenersResource) instance).listAvailableEventListeners();
    }
}
