/*
 * Forwards a call from the reactive REST runtime to ScopeService.update, passing parameter 0 as
 * the scope id and parameter 1 as the ScopeRepresentation body.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeService$quarkusrestinvoker$update_522235870568751386ad3bb74df2e9ff7fe52c6b implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ScopeService) instance).update((java.lang.String) parameters[0], (org.keycloak.representations.idm.authorization.ScopeRepresentation) parameters[1]);
    }
}
