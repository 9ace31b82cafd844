/*
 * Adapts the revokeConsent endpoint: invoke passes parameters[0], cast to String, to
 * AccountRestService.revokeConsent and returns its result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$revokeConsent_69ab00d0e8345ac975c878c3178a3445055e1709  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).revokeConsent(((java.lang.String)parameters[0]));
    }
}
