/*
 * Adapts the getVersionedAccountRestService endpoint: invoke passes parameters[0], cast to String,
 * to AccountLoader and returns what it gives back.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountLoader$quarkusrestinvoker$getVersionedAccountRestService_b7c002f70aeade9ba7d2e9f7fc5cf42d90818070  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((AccountLoader)target).getVersionedAccountRestService(((java.lang.String)parameters[0]));
    }
}
