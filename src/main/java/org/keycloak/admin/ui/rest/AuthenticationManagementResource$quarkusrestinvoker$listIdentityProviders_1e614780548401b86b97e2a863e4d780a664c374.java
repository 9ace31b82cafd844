/*
 * Lets RESTEasy Reactive call listIdentityProviders on the resource instance it supplies; the
 * endpoint takes no arguments, so the parameter array is ignored.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$listIdentityProviders_1e614780548401b86b97e2a863e4d780a664c374 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource) instance).listIdentityProviders();
    }
}
