/*
 * Adapts the framework's generic endpoint call to BruteForceUsersResource.searchUser: it takes the
 * resource instance and a fourteen-element argument array, casts each element by position to the
 * type of the matching parameter, and returns the method's stream unchanged.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class BruteForceUsersResource$quarkusrestinvoker$searchUser_96864281a5043a3ccde6ada0413d3945bf8d40d0 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((BruteForceUsersResource) instance).searchUser((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (java.lang.String) parameters[3], (java.lang.String) parameters[4], (java.lang.Boolean) parameters[5], (java.lang.String) parameters[6], (java.lang.String) parameters[7], (java.lang.Integer) parameters[8], (java.lang.Integer) parameters[9], (java.lang.Boolean) parameters[10], (java.lang.Boolean) parameters[11], (java.lang.Boolean) parameters[12], (java.lang.String) parameters[13]);
    }
}
