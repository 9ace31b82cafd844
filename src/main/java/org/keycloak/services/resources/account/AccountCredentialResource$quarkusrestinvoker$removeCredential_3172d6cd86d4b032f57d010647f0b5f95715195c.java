/*
 * Adapts the removeCredential endpoint: invoke calls AccountCredentialResource.removeCredential
 * with parameters[0] as a String, then returns null as its own result.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AccountCredentialResource$quarkusrestinvoker$removeCredential_3172d6cd86d4b032f57d010647f0b5f95715195c  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        ((AccountCredentialResource)target).removeCredential(((java.lang.String)parameters[0]));
        return null;
    }
}
