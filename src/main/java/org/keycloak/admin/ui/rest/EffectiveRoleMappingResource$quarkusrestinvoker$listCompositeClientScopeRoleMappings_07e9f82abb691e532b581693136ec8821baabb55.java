/*
 * Calls listCompositeClientScopeRoleMappings with methodParameters[0] cast to String, so a
 * non-String element throws ClassCastException while null passes through.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeClientScopeRoleMappings_07e9f82abb691e532b581693136ec8821baabb55 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((EffectiveRoleMappingResource) instance).listCompositeClientScopeRoleMappings((java.lang.String) methodParameters[0]);
    }
}
