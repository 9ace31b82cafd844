/*
 * Adapts the credentialTypes endpoint: invoke passes a String and a Boolean from parameters[0] and
 * parameters[1] to AccountCredentialResource and returns the result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountCredentialResource$quarkusrestinvoker$credentialTypes_55a9b33a1ba1c7b1fe521666bcd372ac666afd37  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountCredentialResource)target).credentialTypes(((java.lang.String)parameters[0]), ((java.lang.Boolean)parameters[1]));
    }
}
