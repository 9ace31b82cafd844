/*
 * Routes a getCNonce call to an OID4VCIssuerEndpoint and returns its result; the parameter array
 * is unused because the method takes no arguments.
 */
package org.keycloak.protocol.oid4vc.issuance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OID4VCIssuerEndpoint$quarkusrestinvoker$getCNonce_9532126dd8a001e8f54fe026e6ca28e819b3304f implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OID4VCIssuerEndpoint) instance).getCNonce();
    }

}
