/*
 * Calls findByName on the endpoint object cast to PolicyService, with parameters[0] as the name
 * and parameters[1] as fields, both String.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyService$quarkusrestinvoker$findByName_6cebf48c98e6a373477d5ecc5fc101956374d87c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyService) instance).findByName((java.lang.String) parameters[0], (java.lang.String) parameters[1]);
    }
}
