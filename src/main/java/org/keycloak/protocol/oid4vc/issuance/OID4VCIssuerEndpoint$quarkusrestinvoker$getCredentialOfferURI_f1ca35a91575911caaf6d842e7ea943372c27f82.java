/*
 * Routes a getCredentialOfferURI call to OID4VCIssuerEndpoint, unpacking seven positional
 * arguments from the parameter array and returning the method's result unchanged.
 */
package org.keycloak.protocol.oid4vc.issuance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.protocol.oid4vc.model.OfferUriType;

public class OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOfferURI_f1ca35a91575911caaf6d842e7ea943372c27f82 implements EndpointInvoker {

    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        // The order is fixed: String, Boolean, String, String, OfferUriType, Integer, Integer. A
        // shorter array throws an index error, and a mismatched type throws ClassCastException.
        return ((OID4VCIssuerEndpoint) instance).getCredentialOfferURI((java.lang.String) parameters[0],
                (java.lang.Boolean) parameters[1],
                (java.lang.String) parameters[2],
                (java.lang.String) parameters[3],
                (OfferUriType) parameters[4],
                (java.lang.Integer) parameters[5],
                (java.lang.Integer) parameters[6]);
    }

}
