/*
 * Forwards a generic endpoint invocation to GroupResource.deleteGroup, which takes no arguments,
 * and returns null because that method returns void.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$deleteGroup_b9efd2dc930d19e5afcedbdb02c81d651c36d26f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((GroupResource) instance).deleteGroup();
        return null;
    }
}
