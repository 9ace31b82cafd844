/*
 * Adapts the updateAccount endpoint: invoke passes parameters[0], cast to UserRepresentation, to
 * AccountRestService.updateAccount and returns its result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$updateAccount_9927caf6d89a3630b4a781a98c8d2b03a6842f8f  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).updateAccount(((org.keycloak.representations.account.UserRepresentation)parameters[0]));
    }
}
