/*
 * Calls OIDCClientRegistrationProvider.preflight with no arguments, ignoring the params array, and
 * returns its result as the invocation result.
 */
package org.keycloak.services.clientregistration.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCClientRegistrationProvider$quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((OIDCClientRegistrationProvider)target).preflight();
    }
}
