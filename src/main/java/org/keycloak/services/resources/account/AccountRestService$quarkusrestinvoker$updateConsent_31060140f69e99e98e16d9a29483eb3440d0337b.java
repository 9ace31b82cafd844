/*
 * Adapts the updateConsent endpoint: invoke passes a String from parameters[0] and a
 * ConsentRepresentation from parameters[1] to AccountRestService.updateConsent, returning its
 * result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$updateConsent_31060140f69e99e98e16d9a29483eb3440d0337b  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).updateConsent(((java.lang.String)parameters[0]), ((org.keycloak.representations.account.ConsentRepresentation)parameters[1]));
    }
}
