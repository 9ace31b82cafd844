/*
 * Forwards methodParameters[0], cast to String, to listCompositeUsersRoleMappings; a null element
 * is passed through unchanged, and other types throw.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeUsersRoleMappings_4223fe7a34e832da4bf357d4fe4915f3a1ffecb6 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((EffectiveRoleMappingResource) instance).listCompositeUsersRoleMappings((java.lang.String) methodParameters[0]);
    }
}
