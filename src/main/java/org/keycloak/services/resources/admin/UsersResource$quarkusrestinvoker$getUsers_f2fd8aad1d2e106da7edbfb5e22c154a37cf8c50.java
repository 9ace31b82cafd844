/*
 * Lets the REST framework call UsersResource.getUsers through EndpointInvoker, unpacking fourteen
 * positional parameters: Strings at 0–4, 6, 7 and 13, a Boolean at 5, Integers at 8 and 9, and
 * Booleans at 10–12. A wrong type at any index throws ClassCastException; a null passes the cast.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UsersResource$quarkusrestinvoker$getUsers_f2fd8aad1d2e106da7edbfb5e22c154a37cf8c50 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UsersResource) instance).getUsers((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (java.lang.String) parameters[3], (java.lang.String) parameters[4], (java.lang.Boolean) parameters[5], (java.lang.String) parameters[6], (java.lang.String) parameters[7], (java.lang.Integer) parameters[8], (java.lang.Integer) parameters[9], (java.lang.Boolean) parameters[10], (java.lang.Boolean) parameters[11], (java.lang.Boolean) parameters[12], (java.lang.String) parameters[13]);
    }
}
