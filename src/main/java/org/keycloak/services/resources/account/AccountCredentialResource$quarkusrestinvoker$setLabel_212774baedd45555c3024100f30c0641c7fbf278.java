/*
 * Adapts the setLabel endpoint: invoke passes two Strings, parameters[0] then parameters[1], to
 * AccountCredentialResource.setLabel and returns null afterwards.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountCredentialResource$quarkusrestinvoker$setLabel_212774baedd45555c3024100f30c0641c7fbf278  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        ((AccountCredentialResource)target).setLabel(((java.lang.String)parameters[0]), ((java.lang.String)parameters[1]));
        return null;
    }
}
