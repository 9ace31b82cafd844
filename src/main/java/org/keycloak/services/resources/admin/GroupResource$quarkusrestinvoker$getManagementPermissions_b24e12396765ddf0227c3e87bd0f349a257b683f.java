/*
 * Forwards a generic endpoint invocation to GroupResource.getManagementPermissions, ignoring the
 * parameter array and returning the permission reference that method builds.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupResource) instance).getManagementPermissions();
    }
}
