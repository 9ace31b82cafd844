/*
 * Adapts the account endpoint: invoke passes parameters[0], cast to Boolean, to
 * AccountRestService.account and returns its result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$account_341ea512d0bcc4a748b9a9ac9f2bdbf67781a8b6  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).account(((java.lang.Boolean)parameters[0]));
    }
}
