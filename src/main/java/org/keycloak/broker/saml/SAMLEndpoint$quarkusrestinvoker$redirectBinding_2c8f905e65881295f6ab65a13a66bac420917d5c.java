/*
 * Dispatches the redirect binding call to SAMLEndpoint.redirectBinding with the query values
 * SAMLRequest, SAMLResponse, SAMLart and RelayState, taken by position from parameters.
 */
package org.keycloak.broker.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SAMLEndpoint$quarkusrestinvoker$redirectBinding_2c8f905e65881295f6ab65a13a66bac420917d5c implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SAMLEndpoint)target).redirectBinding(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]));
    }
}
