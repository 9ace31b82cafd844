/*
 * Invokes sessions on an AdminExtResource cast from the supplied instance, and it never reads
 * methodParameters.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminExtResource$quarkusrestinvoker$sessions_8ad1bba770ec6e7e606dcce1030eb643f3cc2e84 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((AdminExtResource) instance).sessions();
    }
}
