/*
 * Calls OIDCClientRegistrationProvider.preflightClient on the target; the parameter array is never
 * read because the method takes no arguments.
 */
package org.keycloak.services.clientregistration.oidc;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OIDCClientRegistrationProvider$quarkusrestinvoker$preflightClient_2f22d48a28a5ac3b05b48da740c74714317d6f2e implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((OIDCClientRegistrationProvider)target).preflightClient();
    }
}
