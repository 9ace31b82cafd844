/*
 * Calls GroupsResource.getGroupCount with parameters[0] cast to String and parameters[1] to
 * Boolean; a null entry passes through as null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupsResource$quarkusrestinvoker$getGroupCount_b53775550035f774f6bc64cf6e8d4a9d2f034715 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupsResource) instance).getGroupCount((java.lang.String) parameters[0], (java.lang.Boolean) parameters[1]);
    }
}
