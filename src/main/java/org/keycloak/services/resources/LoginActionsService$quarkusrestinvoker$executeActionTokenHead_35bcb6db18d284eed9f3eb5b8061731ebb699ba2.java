/*
 * Calls executeActionTokenHead on the LoginActionsService target; the parameters array is not
 * read.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class LoginActionsService$quarkusrestinvoker$executeActionTokenHead_35bcb6db18d284eed9f3eb5b8061731ebb699ba2 implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((LoginActionsService)target).executeActionTokenHead();
    }
}
