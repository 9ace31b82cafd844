/*
 * Forwards a generic endpoint invocation to GroupResource.getRoleMappings and returns the
 * sub-resource it builds, which JAX-RS then uses to resolve the rest of the path.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$getRoleMappings_47a681a3a8696cd63c324db56b7b0a9d8fb7a5e4 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupResource) instance).getRoleMappings();
    }
}
