/*
 * Casts the given instance to AdminExtResource and returns bruteForceUsers, so the REST layer can
 * reach it without knowing the type.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminExtResource$quarkusrestinvoker$bruteForceUsers_eb661d12187dc5e3017ad7ae390efe1b69b58d72 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((AdminExtResource) instance).bruteForceUsers();
    }
}
