/*
 * Adapts the getAccountService endpoint: invoke casts the target to AccountLoader and returns
 * getAccountService's result, leaving parameters unread.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountLoader$quarkusrestinvoker$getAccountService_e4e4cda10e0cb5d438859dac3eb8932b13ceea41  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountLoader)target).getAccountService();
    }
}
