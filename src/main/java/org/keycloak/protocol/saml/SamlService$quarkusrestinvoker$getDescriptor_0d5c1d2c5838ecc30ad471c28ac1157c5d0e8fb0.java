/*
 * Calls SamlService.getDescriptor on the target. That method declares a checked Exception, so any
 * Throwable it throws is caught and passed on unchanged through rethrow$.
 */
package org.keycloak.protocol.saml;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SamlService$quarkusrestinvoker$getDescriptor_0d5c1d2c5838ecc30ad471c28ac1157c5d0e8fb0 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        try {
            return ((SamlService)target).getDescriptor();
        } catch (java.lang.Throwable thrown) {
            // rethrow$ throws before it can return, so this throw is never reached; it only marks
            // the branch as ending.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @java.lang.SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
