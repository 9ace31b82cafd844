/*
 * Lets the REST layer call authenticationManagement on an AdminExtResource through EndpointInvoker
 * by casting the given instance, and it never reads the parameter array.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminExtResource$quarkusrestinvoker$authenticationManagement_132bbc80833c392f6a93cb5cfa4582dea6343800 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((AdminExtResource) instance).authenticationManagement();
    }
}
