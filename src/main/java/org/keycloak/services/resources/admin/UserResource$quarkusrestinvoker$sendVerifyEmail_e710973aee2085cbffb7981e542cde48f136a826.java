/*
 * Forwards a call to UserResource.sendVerifyEmail with positional casts to String, String and
 * Integer, and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserResource$quarkusrestinvoker$sendVerifyEmail_e710973aee2085cbffb7981e542cde48f136a826 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UserResource) instance).sendVerifyEmail((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.Integer) parameters[2]);
    }
}
