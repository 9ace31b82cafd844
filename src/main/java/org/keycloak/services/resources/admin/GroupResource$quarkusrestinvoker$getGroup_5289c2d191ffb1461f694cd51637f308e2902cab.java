/*
 * Forwards a generic endpoint invocation to GroupResource.getGroup on the given instance, ignoring
 * the parameter array and returning the representation it builds.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$getGroup_5289c2d191ffb1461f694cd51637f308e2902cab implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupResource) instance).getGroup();
    }
}
