/*
 * Routes a credential-offer preflight call to OID4VCIssuerEndpoint, casting parameter 0 to String;
 * a wrong instance or argument type throws ClassCastException.
 */
package org.keycloak.protocol.oid4vc.issuance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOfferPreflight_e29c42a32f4343395cfe32d3353849ac06b04527 implements EndpointInvoker {

    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OID4VCIssuerEndpoint) instance).getCredentialOfferPreflight((java.lang.String) parameters[0]);
    }

}
