/*
 * Forwards a call from the reactive REST runtime to ScopeService.findAll, passing four positional
 * parameters in declared order: scopeId, name, first and max, each cast to its declared type.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeService$quarkusrestinvoker$findAll_38d865ece98700f11a067f0db1d124fb6393a76c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ScopeService) instance).findAll((java.lang.String) parameters[0], (java.lang.String) parameters[1], (java.lang.Integer) parameters[2], (java.lang.Integer) parameters[3]);
    }
}
