/*
 * Casts the target to LogoutEndpoint and returns the result of its logoutConfirmAction method; the
 * parameters array is not read.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LogoutEndpoint$quarkusrestinvoker$logoutConfirmAction_ba35ed518ed4553b081d0fd55241b3424650d3fe implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LogoutEndpoint)target).logoutConfirmAction();
    }
}
