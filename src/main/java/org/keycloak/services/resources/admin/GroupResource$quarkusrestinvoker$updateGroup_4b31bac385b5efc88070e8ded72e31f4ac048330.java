/*
 * Forwards a generic endpoint invocation to GroupResource.updateGroup, casting slot zero to
 * GroupRepresentation and returning the Response that method builds.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$updateGroup_4b31bac385b5efc88070e8ded72e31f4ac048330 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupResource) instance).updateGroup((org.keycloak.representations.idm.GroupRepresentation) parameters[0]);
    }
}
