/*
 * Lets the reactive REST server call OrganizationsResource.getOrganizations through the generic
 * invoker interface. The parameters are ignored, and an instance of any other type fails the cast
 * with ClassCastException.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationsResource$quarkusrestinvoker$getOrganizations_17bbdd665f0946288c39a697279949d865f7a81c implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationsResource) instance).getOrganizations();
    }
}
