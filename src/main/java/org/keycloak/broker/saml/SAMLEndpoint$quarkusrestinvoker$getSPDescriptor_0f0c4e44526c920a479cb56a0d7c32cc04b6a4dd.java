/*
 * Dispatches the SP metadata call to SAMLEndpoint.getSPDescriptor on the target endpoint, ignoring
 * the parameters array, and returns its Response unchanged.
 */
package org.keycloak.broker.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SAMLEndpoint$quarkusrestinvoker$getSPDescriptor_0f0c4e44526c920a479cb56a0d7c32cc04b6a4dd implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SAMLEndpoint)target).getSPDescriptor();
    }
}
