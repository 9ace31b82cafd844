/*
 * Calls findAll on the endpoint object cast to PolicyService, casting the eleven arguments by
 * position: indexes 0 to 5, 7 and 8 as String, 6 as Boolean, and 9 and 10 as Integer. A mismatched
 * array fails with a ClassCastException.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyService$quarkusrestinvoker$findAll_ba4e14c645e7055fb3c2eeaec80bc6fd0a467cc4 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyService) instance).findAll((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.String) parameters[2], (java.lang.String) parameters[3], (java.lang.String) parameters[4], (java.lang.String) parameters[5], (java.lang.Boolean) parameters[6], (java.lang.String) parameters[7], (java.lang.String) parameters[8], (java.lang.Integer) parameters[9], (java.lang.Integer) parameters[10]);
    }
}
