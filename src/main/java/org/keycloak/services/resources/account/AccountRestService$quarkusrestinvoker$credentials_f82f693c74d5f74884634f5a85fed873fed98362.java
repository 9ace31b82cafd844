/*
 * Adapts the credentials endpoint: invoke calls AccountRestService.credentials with no arguments
 * and returns its result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$credentials_f82f693c74d5f74884634f5a85fed873fed98362  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).credentials();
    }
}
