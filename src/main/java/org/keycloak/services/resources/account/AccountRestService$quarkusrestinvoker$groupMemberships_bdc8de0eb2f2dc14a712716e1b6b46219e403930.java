/*
 * Adapts the groupMemberships endpoint: invoke passes parameters[0], cast to Boolean, to
 * AccountRestService.groupMemberships and returns its result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountRestService$quarkusrestinvoker$groupMemberships_bdc8de0eb2f2dc14a712716e1b6b46219e403930  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountRestService)target).groupMemberships(((java.lang.Boolean)parameters[0]));
    }
}
