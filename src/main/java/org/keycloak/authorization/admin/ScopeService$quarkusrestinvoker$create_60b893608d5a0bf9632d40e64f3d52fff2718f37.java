/*
 * Forwards a call from the reactive REST runtime to ScopeService.create by casting the resource
 * instance and passing parameter 0 as the ScopeRepresentation body.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeService$quarkusrestinvoker$create_60b893608d5a0bf9632d40e64f3d52fff2718f37 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ScopeService) instance).create((org.keycloak.representations.idm.authorization.ScopeRepresentation) parameters[0]);
    }
}
