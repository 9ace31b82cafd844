/*
 * Adapts the getIndexHtmlRedirect endpoint: invoke casts the target to AccountConsole and returns
 * getIndexHtmlRedirect's result, leaving the parameters unread.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountConsole$quarkusrestinvoker$getIndexHtmlRedirect_e8d8f775f9a7ec5c0557f77f0beaa20f3352a3be  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountConsole)target).getIndexHtmlRedirect();
    }
}
