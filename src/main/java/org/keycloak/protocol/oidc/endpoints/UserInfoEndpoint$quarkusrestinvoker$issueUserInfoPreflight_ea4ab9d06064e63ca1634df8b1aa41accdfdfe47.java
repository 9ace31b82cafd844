/*
 * Dispatches a RESTEasy Reactive request to issueUserInfoPreflight() on the UserInfoEndpoint
 * resource; args is ignored and the method's result is returned unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserInfoEndpoint$quarkusrestinvoker$issueUserInfoPreflight_ea4ab9d06064e63ca1634df8b1aa41accdfdfe47 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((UserInfoEndpoint)resource).issueUserInfoPreflight();
    }
}
