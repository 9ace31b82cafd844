/*
 * Passes the first parameter, cast to String, to listCompositeClientsRoleMappings; null passes the
 * cast, and any other non-String type fails.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeClientsRoleMappings_776214158b686ad5acdd6428dedafc99d8e086c2 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((EffectiveRoleMappingResource) instance).listCompositeClientsRoleMappings((java.lang.String) methodParameters[0]);
    }
}
