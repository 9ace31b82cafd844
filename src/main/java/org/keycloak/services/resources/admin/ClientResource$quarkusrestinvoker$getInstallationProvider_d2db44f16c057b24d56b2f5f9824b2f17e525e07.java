/*
 * Calls ClientResource.getInstallationProvider through the EndpointInvoker contract. It casts
 * parameters[0] to String and returns the jakarta.ws.rs Response unchanged. A non-String argument
 * fails with ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getInstallationProvider_d2db44f16c057b24d56b2f5f9824b2f17e525e07 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getInstallationProvider_d2db44f16c057b24d56b2f5f9824b2f17e525e07.invokeInternal((ClientResource)instance , (java.lang.String) parameters[0]);
    }

    private static jakarta.ws.rs.core.Response invokeInternal(ClientResource instance, java.lang.String arg0) {
        return instance.getInstallationProvider(arg0);
    }
}
