/*
 * Adapts the REST dispatcher's generic invoke call to
 * OrganizationInvitationResource.resendInvitation, passing the first array element as the
 * invitation id.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationInvitationResource$quarkusrestinvoker$resendInvitation_2470ce614b7c66eb74b483d082df4e63030cbe07 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationInvitationResource) instance).resendInvitation((java.lang.String) parameters[0]);
    }
}
