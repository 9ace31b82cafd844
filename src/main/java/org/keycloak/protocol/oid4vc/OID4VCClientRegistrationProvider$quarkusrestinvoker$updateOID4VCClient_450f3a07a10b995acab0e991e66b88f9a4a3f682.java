/*
 * Forwards an endpoint invocation to updateOID4VCClient, taking a String from parameters[0] and an
 * OID4VCClient from parameters[1], in that order.
 */
package org.keycloak.protocol.oid4vc;

public class OID4VCClientRegistrationProvider$quarkusrestinvoker$updateOID4VCClient_450f3a07a10b995acab0e991e66b88f9a4a3f682
        implements
        org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        java.lang.Object arg0 = parameters[0];
        java.lang.Object arg1 = parameters[1];
        // Swapped or wrongly typed parameters fail with ClassCastException before the provider
        // method runs.
        return ((org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider) instance)
                .updateOID4VCClient((String) arg0, (org.keycloak.protocol.oid4vc.model.OID4VCClient) arg1);
    }

}
