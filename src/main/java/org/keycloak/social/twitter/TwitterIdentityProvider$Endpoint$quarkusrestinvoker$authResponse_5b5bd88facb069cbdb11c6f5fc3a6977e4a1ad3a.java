/*
 * Lets the REST layer call TwitterIdentityProvider.Endpoint.authResponse on a target, passing the
 * first three parameters in order, each cast to String.
 */
package org.keycloak.social.twitter;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class TwitterIdentityProvider$Endpoint$quarkusrestinvoker$authResponse_5b5bd88facb069cbdb11c6f5fc3a6977e4a1ad3a implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] parameters) {
        return ((TwitterIdentityProvider.Endpoint) target).authResponse((String) parameters[0], (String) parameters[1], (String) parameters[2]);
    }
}
