/*
 * Routes a requestCredential call to OID4VCIssuerEndpoint, taking its single String argument from
 * index 0; a wrong instance or argument type throws ClassCastException.
 */
package org.keycloak.protocol.oid4vc.issuance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OID4VCIssuerEndpoint$quarkusrestinvoker$requestCredential_87a0478bbda8200bde8b9c5f86010949e9b5f428 implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((OID4VCIssuerEndpoint) instance).requestCredential((java.lang.String) parameters[0]);
    }

}
