/*
 * Adapts the grantConsent endpoint: invoke passes a String from parameters[0] and a
 * ConsentRepresentation from parameters[1] to AccountRestService, returning the result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$grantConsent_043e26862d7ba8fee922f0abb0b1c908d3ba8490  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).grantConsent(((java.lang.String)parameters[0]), ((org.keycloak.representations.account.ConsentRepresentation)parameters[1]));
    }
}
