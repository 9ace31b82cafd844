/*
 * Dispatches to AuthenticationManagementResource.updateFlow, casting parameters[0] to String and
 * parameters[1] to AuthenticationFlowRepresentation, and returns null; an element of the wrong
 * type fails with ClassCastException before the method runs.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.AuthenticationFlowRepresentation;

public class AuthenticationManagementResource$quarkusrestinvoker$updateFlow_d5b198e100eceab9c9309523c0f72774601586fb implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (AuthenticationManagementResource ) instance).updateFlow((java.lang.String) parameters[0], (AuthenticationFlowRepresentation) parameters[1]);
         return null;
     } 


 }
