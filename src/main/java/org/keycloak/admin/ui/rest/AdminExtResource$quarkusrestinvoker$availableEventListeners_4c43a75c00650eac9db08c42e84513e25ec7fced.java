/*
 * Dispatches to availableEventListeners on an AdminExtResource through the EndpointInvoker
 * contract, leaving methodParameters unread because the method takes no arguments.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminExtResource$quarkusrestinvoker$availableEventListeners_4c43a75c00650eac9db08c42e84513e25ec7fced implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((AdminExtResource) instance).availableEventListeners();
    }
}
