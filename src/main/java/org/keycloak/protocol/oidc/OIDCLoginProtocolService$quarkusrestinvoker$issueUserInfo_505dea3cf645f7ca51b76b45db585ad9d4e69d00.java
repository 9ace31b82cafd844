/*
 * Lets RESTEasy Reactive call issueUserInfo() on an OIDCLoginProtocolService resource, ignoring
 * args and returning the method's result.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$issueUserInfo_505dea3cf645f7ca51b76b45db585ad9d4e69d00 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).issueUserInfo();
    }
}
