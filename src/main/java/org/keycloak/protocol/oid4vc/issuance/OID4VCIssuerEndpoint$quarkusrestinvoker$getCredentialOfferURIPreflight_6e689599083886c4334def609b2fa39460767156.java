/*
 * Routes the credential-offer-URI preflight call to OID4VCIssuerEndpoint; the parameter array is
 * ignored because the target method takes no arguments.
 */
package org.keycloak.protocol.oid4vc.issuance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOfferURIPreflight_6e689599083886c4334def609b2fa39460767156 implements EndpointInvoker {

    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OID4VCIssuerEndpoint) instance).getCredentialOfferURIPreflight();
    }

}
