/*
 * Adapts the REST dispatcher's generic invoke call to
 * OrganizationInvitationResource.getInvitations, casting the array elements in order as first,
 * max, status, email, search, firstName and lastName. That order must match the method's
 * signature.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationInvitationResource$quarkusrestinvoker$getInvitations_e06f4e469b65fc3553173bfa54e87e76e94e13ab implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationInvitationResource) instance).getInvitations((java.lang.Integer) parameters[0], (java.lang.Integer) parameters[1], (java.lang.String) parameters[2], (java.lang.String) parameters[3], (java.lang.String) parameters[4], (java.lang.String) parameters[5], (java.lang.String) parameters[6]);
    }
}
