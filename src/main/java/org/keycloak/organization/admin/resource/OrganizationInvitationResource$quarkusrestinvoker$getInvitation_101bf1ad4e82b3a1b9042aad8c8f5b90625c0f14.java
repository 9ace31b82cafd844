/*
 * Adapts the REST dispatcher's generic invoke call to
 * OrganizationInvitationResource.getInvitation, passing the first array element as the invitation
 * id.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationInvitationResource$quarkusrestinvoker$getInvitation_101bf1ad4e82b3a1b9042aad8c8f5b90625c0f14 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationInvitationResource) instance).getInvitation((java.lang.String) parameters[0]);
    }
}
