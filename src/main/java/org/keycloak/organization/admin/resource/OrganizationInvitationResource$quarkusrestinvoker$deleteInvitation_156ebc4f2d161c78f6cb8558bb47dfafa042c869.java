/*
 * Adapts the REST dispatcher's generic invoke call to
 * OrganizationInvitationResource.deleteInvitation, passing the first array element as the
 * invitation id.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationInvitationResource$quarkusrestinvoker$deleteInvitation_156ebc4f2d161c78f6cb8558bb47dfafa042c869 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationInvitationResource) instance).deleteInvitation((java.lang.String) parameters[0]);
    }
}
