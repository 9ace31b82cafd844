/*
 * Invokes listCompositeGroupsRoleMappings on the cast instance with methodParameters[0] as a
 * String, and a wrongly typed element raises ClassCastException.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeGroupsRoleMappings_78092c4a650802151f8240da63c9303e242719b1 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((EffectiveRoleMappingResource) instance).listCompositeGroupsRoleMappings((java.lang.String) methodParameters[0]);
    }
}
