/*
 * Dispatches the POST binding call to SAMLEndpoint.postBinding, passing the four form values
 * SAMLRequest, SAMLResponse, SAMLart and RelayState by position from the parameters array.
 */
package org.keycloak.broker.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SAMLEndpoint$quarkusrestinvoker$postBinding_9d14715277fb99ef8739452fdbe0129f999cc4bb implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SAMLEndpoint)target).postBinding(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]));
    }
}
