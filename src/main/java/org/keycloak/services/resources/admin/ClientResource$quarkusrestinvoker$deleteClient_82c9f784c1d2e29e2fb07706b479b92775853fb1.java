/*
 * Calls ClientResource.deleteClient through the EndpointInvoker contract. It ignores the
 * parameters array and returns null because deleteClient has no result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$deleteClient_82c9f784c1d2e29e2fb07706b479b92775853fb1 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientResource$quarkusrestinvoker$deleteClient_82c9f784c1d2e29e2fb07706b479b92775853fb1.invokeInternal((ClientResource)instance );
        return null;
    }

    private static void invokeInternal(ClientResource instance) {
        instance.deleteClient();
    }
}
