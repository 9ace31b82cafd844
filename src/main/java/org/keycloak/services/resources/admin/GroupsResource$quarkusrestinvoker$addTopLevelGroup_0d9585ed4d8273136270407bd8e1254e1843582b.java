/*
 * Bridges the REST runtime to GroupsResource.addTopLevelGroup: invoke casts the instance and its
 * single GroupRepresentation parameter and returns the method's result; a wrong type fails with
 * ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class GroupsResource$quarkusrestinvoker$addTopLevelGroup_0d9585ed4d8273136270407bd8e1254e1843582b implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((GroupsResource) instance).addTopLevelGroup((org.keycloak.representations.idm.GroupRepresentation) parameters[0]);
    }
}
