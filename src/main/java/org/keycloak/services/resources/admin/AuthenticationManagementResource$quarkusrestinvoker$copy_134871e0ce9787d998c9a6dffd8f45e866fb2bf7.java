/*
 * Calls copy on the resource with parameters[0] as a String and parameters[1] as a raw Map, and
 * returns the result unchanged.
 */
package org.keycloak.services.resources.admin;

import java.util.Map;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$copy_134871e0ce9787d998c9a6dffd8f45e866fb2bf7 implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((AuthenticationManagementResource)instance).copy((java.lang.String)parameters[0], (Map)parameters[1]);
    }
}
