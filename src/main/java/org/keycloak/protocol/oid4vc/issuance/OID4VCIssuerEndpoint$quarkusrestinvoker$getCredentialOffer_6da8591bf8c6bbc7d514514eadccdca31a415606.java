/*
 * Routes a getCredentialOffer call to OID4VCIssuerEndpoint, passing parameter 0 as a String; a
 * wrong instance or argument type fails with ClassCastException.
 */
package org.keycloak.protocol.oid4vc.issuance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOffer_6da8591bf8c6bbc7d514514eadccdca31a415606 implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OID4VCIssuerEndpoint) instance).getCredentialOffer((java.lang.String) parameters[0]);
    }

}
