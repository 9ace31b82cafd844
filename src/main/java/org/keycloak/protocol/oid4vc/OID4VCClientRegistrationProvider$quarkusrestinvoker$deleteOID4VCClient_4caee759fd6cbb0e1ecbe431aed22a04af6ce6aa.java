/*
 * Forwards an endpoint invocation to deleteOID4VCClient on the given provider, with the first
 * parameter cast to String as its only argument.
 */
package org.keycloak.protocol.oid4vc;

public class OID4VCClientRegistrationProvider$quarkusrestinvoker$deleteOID4VCClient_4caee759fd6cbb0e1ecbe431aed22a04af6ce6aa
        implements
        org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        java.lang.Object arg0 = parameters[0];
        // A non-String argument fails here with ClassCastException.
        return ((org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider) instance)
                .deleteOID4VCClient((String) arg0);
    }

}
