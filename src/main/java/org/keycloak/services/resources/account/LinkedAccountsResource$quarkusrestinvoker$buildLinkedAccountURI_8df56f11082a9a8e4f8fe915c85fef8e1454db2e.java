/*
 * Calls buildLinkedAccountURI on the given LinkedAccountsResource, casting the two entries of the
 * parameter array to strings in the order providerAlias, redirectUri, and returns its result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LinkedAccountsResource$quarkusrestinvoker$buildLinkedAccountURI_8df56f11082a9a8e4f8fe915c85fef8e1454db2e implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LinkedAccountsResource)target).buildLinkedAccountURI(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]));
    }
}
