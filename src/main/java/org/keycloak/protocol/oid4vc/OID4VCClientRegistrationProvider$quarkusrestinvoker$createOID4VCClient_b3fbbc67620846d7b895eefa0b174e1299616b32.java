/*
 * Adapts a generic endpoint call to OID4VCClientRegistrationProvider.createOID4VCClient, passing
 * the first parameter as the client model and returning its result.
 */
package org.keycloak.protocol.oid4vc;

public class OID4VCClientRegistrationProvider$quarkusrestinvoker$createOID4VCClient_b3fbbc67620846d7b895eefa0b174e1299616b32
        implements
        org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // Only index 0 is read, so an empty parameter array throws ArrayIndexOutOfBoundsException.
        java.lang.Object arg0 = parameters[0];
        return ((org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider) instance)
                .createOID4VCClient((org.keycloak.protocol.oid4vc.model.OID4VCClient) arg0);
    }

}
