/*
 * Adapts the createUser endpoint: invoke casts the target to WelcomeResource and returns what
 * createUser returns, leaving the parameters array unread.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class WelcomeResource$quarkusrestinvoker$createUser_63cbf6bbd7c49564ba77124d45622e86e64c624f  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((WelcomeResource)target).createUser();
    }
}
