/*
 * Adapts the linkedAccounts endpoint: invoke calls AccountRestService.linkedAccounts without
 * arguments and returns its result unchanged.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$linkedAccounts_786afb63c96096d9b010bce62f1d4badf4f87dce  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).linkedAccounts();
    }
}
