/*
 * Lets the REST framework call UsersResource.getUsersCount through EndpointInvoker. The array must
 * hold eleven values in the method's parameter order: Booleans at indexes 5, 8 and 9 and Strings
 * elsewhere. A value of the wrong type fails the cast; a null passes.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UsersResource$quarkusrestinvoker$getUsersCount_5e7f201b1a9e7499b062f7fa569c658b4732e1a3 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((UsersResource) instance).getUsersCount((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (java.lang.String) parameters[3], (java.lang.String) parameters[4], (java.lang.Boolean) parameters[5], (java.lang.String) parameters[6], (java.lang.String) parameters[7], (java.lang.Boolean) parameters[8], (java.lang.Boolean) parameters[9], (java.lang.String) parameters[10]);
    }
}
