/*
 * Calls ClientResource.getCertficateResource through the EndpointInvoker contract. It casts
 * parameters[0] to String, passes it as the single argument and returns the
 * ClientAttributeCertificateResource unchanged. A non-String argument fails with
 * ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getCertficateResource_2740f1184a4e481de05d0062b26cc5cc2abf175c implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getCertficateResource_2740f1184a4e481de05d0062b26cc5cc2abf175c.invokeInternal((ClientResource)instance , (java.lang.String) parameters[0]);
    }

    private static org.keycloak.services.resources.admin.ClientAttributeCertificateResource invokeInternal(ClientResource instance, java.lang.String arg0) {
        return instance.getCertficateResource(arg0);
    }
}
