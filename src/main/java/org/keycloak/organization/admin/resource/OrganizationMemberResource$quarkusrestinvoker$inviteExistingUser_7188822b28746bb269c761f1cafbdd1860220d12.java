/*
 * Adapts the REST dispatcher's generic invoke call to
 * OrganizationMemberResource.inviteExistingUser, passing the first array element as the user id
 * form field.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationMemberResource$quarkusrestinvoker$inviteExistingUser_7188822b28746bb269c761f1cafbdd1860220d12 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationMemberResource) instance).inviteExistingUser((java.lang.String) parameters[0]);
    }
}
