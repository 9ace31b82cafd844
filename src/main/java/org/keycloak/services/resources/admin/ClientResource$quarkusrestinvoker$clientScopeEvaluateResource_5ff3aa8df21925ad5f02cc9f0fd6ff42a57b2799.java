/*
 * Calls ClientResource.clientScopeEvaluateResource through the EndpointInvoker contract. It
 * ignores the parameters array and returns the ClientScopeEvaluateResource object unchanged as the
 * result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$clientScopeEvaluateResource_5ff3aa8df21925ad5f02cc9f0fd6ff42a57b2799 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$clientScopeEvaluateResource_5ff3aa8df21925ad5f02cc9f0fd6ff42a57b2799.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.services.resources.admin.ClientScopeEvaluateResource invokeInternal(ClientResource instance) {
        return instance.clientScopeEvaluateResource();
    }
}
