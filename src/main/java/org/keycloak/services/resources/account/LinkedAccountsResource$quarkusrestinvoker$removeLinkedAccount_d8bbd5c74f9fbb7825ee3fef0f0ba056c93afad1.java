/*
 * Calls removeLinkedAccount on the given LinkedAccountsResource with the first parameter cast to
 * the provider alias string, and returns its Response.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LinkedAccountsResource$quarkusrestinvoker$removeLinkedAccount_d8bbd5c74f9fbb7825ee3fef0f0ba056c93afad1 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LinkedAccountsResource)target).removeLinkedAccount(((java.lang.String)parameters[0]));
    }
}
