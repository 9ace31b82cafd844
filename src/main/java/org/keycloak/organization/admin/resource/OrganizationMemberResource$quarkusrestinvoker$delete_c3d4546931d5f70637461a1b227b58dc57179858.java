/*
 * Adapts the REST dispatcher's generic invoke call to OrganizationMemberResource.delete, passing
 * the first array element as the member id.
 */
package org.keycloak.organization.admin.resource;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class OrganizationMemberResource$quarkusrestinvoker$delete_c3d4546931d5f70637461a1b227b58dc57179858 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((OrganizationMemberResource) instance).delete((java.lang.String) parameters[0]);
    }
}
