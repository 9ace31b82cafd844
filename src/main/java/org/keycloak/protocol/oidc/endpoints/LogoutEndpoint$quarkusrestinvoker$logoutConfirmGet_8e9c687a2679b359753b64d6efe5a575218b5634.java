/*
 * Casts the target to LogoutEndpoint and returns the result of its logoutConfirmGet method; the
 * parameters array is not read.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LogoutEndpoint$quarkusrestinvoker$logoutConfirmGet_8e9c687a2679b359753b64d6efe5a575218b5634 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LogoutEndpoint)target).logoutConfirmGet();
    }
}
