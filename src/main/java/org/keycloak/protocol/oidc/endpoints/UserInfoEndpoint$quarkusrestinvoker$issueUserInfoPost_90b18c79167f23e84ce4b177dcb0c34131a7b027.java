/*
 * Dispatches a RESTEasy Reactive request to issueUserInfoPost() on the UserInfoEndpoint resource,
 * ignoring args and returning the method's result unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserInfoEndpoint$quarkusrestinvoker$issueUserInfoPost_90b18c79167f23e84ce4b177dcb0c34131a7b027 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((UserInfoEndpoint)resource).issueUserInfoPost();
    }
}
