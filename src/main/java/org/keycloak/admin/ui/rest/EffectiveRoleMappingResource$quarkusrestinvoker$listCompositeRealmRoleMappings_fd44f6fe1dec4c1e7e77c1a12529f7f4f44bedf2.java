/*
 * Returns EffectiveRoleMappingResource.listCompositeRealmRoleMappings for the given instance, and
 * the parameter array is never read since the method takes none.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeRealmRoleMappings_fd44f6fe1dec4c1e7e77c1a12529f7f4f44bedf2 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((EffectiveRoleMappingResource) instance).listCompositeRealmRoleMappings();
    }
}
