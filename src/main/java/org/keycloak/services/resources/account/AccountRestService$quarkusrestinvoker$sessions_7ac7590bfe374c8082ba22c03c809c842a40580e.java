/*
 * Adapts the sessions endpoint: invoke calls AccountRestService.sessions with no arguments and
 * returns its result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$sessions_7ac7590bfe374c8082ba22c03c809c842a40580e  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).sessions();
    }
}
