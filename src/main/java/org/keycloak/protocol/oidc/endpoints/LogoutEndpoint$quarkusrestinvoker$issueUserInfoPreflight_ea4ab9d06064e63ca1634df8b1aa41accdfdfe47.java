/*
 * Casts the target to LogoutEndpoint and returns the result of its issueUserInfoPreflight method;
 * the parameters array is not read.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LogoutEndpoint$quarkusrestinvoker$issueUserInfoPreflight_ea4ab9d06064e63ca1634df8b1aa41accdfdfe47 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LogoutEndpoint)target).issueUserInfoPreflight();
    }
}
