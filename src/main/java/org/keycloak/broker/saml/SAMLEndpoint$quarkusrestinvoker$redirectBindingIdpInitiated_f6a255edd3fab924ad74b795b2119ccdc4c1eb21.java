/*
 * Dispatches the IdP-initiated redirect binding call to SAMLEndpoint.redirectBindingIdpInitiated;
 * parameters must hold the strings SAMLRequest, SAMLResponse, RelayState and the client ID, in
 * that order, or the casts fail.
 */
package org.keycloak.broker.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SAMLEndpoint$quarkusrestinvoker$redirectBindingIdpInitiated_f6a255edd3fab924ad74b795b2119ccdc4c1eb21 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((SAMLEndpoint)target).redirectBindingIdpInitiated(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.String)parameters[2]), ((java.lang.String)parameters[3]));
    }
}
