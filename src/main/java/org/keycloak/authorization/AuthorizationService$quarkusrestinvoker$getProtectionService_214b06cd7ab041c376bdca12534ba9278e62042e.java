/*
 * Lets the REST layer call getProtectionService on an AuthorizationService target; parameters are
 * ignored because the method takes none.
 */
package org.keycloak.authorization;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthorizationService$quarkusrestinvoker$getProtectionService_214b06cd7ab041c376bdca12534ba9278e62042e implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AuthorizationService)target).getProtectionService();
    }
}
