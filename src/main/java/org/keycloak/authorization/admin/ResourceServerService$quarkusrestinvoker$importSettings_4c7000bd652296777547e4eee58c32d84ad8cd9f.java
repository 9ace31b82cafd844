/*
 * Lets the REST layer call ResourceServerService.importSettings, passing it the first request
 * argument and returning its result unchanged.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;

public class ResourceServerService$quarkusrestinvoker$importSettings_4c7000bd652296777547e4eee58c32d84ad8cd9f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        // parameters must hold a ResourceServerRepresentation or null at index 0. Any other type
        // throws ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
        return ((ResourceServerService)instance).importSettings((ResourceServerRepresentation) parameters[0]);
    }
}
