/*
 * Calls linkedAccounts on the given LinkedAccountsResource with the parameter array cast in order
 * to linked, search, first and max, and returns its Response.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LinkedAccountsResource$quarkusrestinvoker$linkedAccounts_afde80d2c319daed90847b2d4d3c75a05e315a8b implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LinkedAccountsResource)target).linkedAccounts(((java.lang.Boolean)parameters[0]), ((java.lang.String)parameters[1]), ((java.lang.Integer)parameters[2]), ((java.lang.Integer)parameters[3]));
    }
}
