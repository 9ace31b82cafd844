/*
 * Dispatches a RESTEasy Reactive request to issueUserInfoGet() on the UserInfoEndpoint resource,
 * ignoring args and returning the method's result unchanged.
 */
package org.keycloak.protocol.oidc.endpoints;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserInfoEndpoint$quarkusrestinvoker$issueUserInfoGet_361b97a7d4023e6ab20a040be6491783be70b05a implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((UserInfoEndpoint)resource).issueUserInfoGet();
    }
}
