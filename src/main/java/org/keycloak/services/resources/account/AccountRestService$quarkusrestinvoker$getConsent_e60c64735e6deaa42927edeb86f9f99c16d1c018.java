/*
 * Adapts the getConsent endpoint: invoke passes parameters[0], cast to String, to
 * AccountRestService.getConsent and returns its result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$getConsent_e60c64735e6deaa42927edeb86f9f99c16d1c018  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).getConsent(((java.lang.String)parameters[0]));
    }
}
