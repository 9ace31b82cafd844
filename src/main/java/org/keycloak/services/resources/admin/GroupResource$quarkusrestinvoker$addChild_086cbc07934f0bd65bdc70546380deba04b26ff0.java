/*
 * Adapts the reactive REST runtime's generic EndpointInvoker call to GroupResource.addChild,
 * casting the target and the single body argument to their declared types.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupResource$quarkusrestinvoker$addChild_086cbc07934f0bd65bdc70546380deba04b26ff0 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupResource) instance).addChild((org.keycloak.representations.idm.GroupRepresentation) parameters[0]);
    }
}
