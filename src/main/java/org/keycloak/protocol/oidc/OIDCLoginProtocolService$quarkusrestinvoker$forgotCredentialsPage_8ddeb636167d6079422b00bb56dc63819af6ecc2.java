/*
 * Dispatches a RESTEasy Reactive request to forgotCredentialsPage() on the
 * OIDCLoginProtocolService resource, ignoring args and returning that method's result as is.
 */
package org.keycloak.protocol.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCLoginProtocolService$quarkusrestinvoker$forgotCredentialsPage_8ddeb636167d6079422b00bb56dc63819af6ecc2 implements EndpointInvoker {
    public Object invoke( Object resource, Object[] args) {
        return ((OIDCLoginProtocolService)resource).forgotCredentialsPage();
    }
}
