/*
 * Dispatches to AuthenticationManagementResource.updateRequiredAction, casting parameters[0] to
 * String and parameters[1] to RequiredActionProviderRepresentation, then returns null; any further
 * array elements are ignored.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.RequiredActionProviderRepresentation;

public class AuthenticationManagementResource$quarkusrestinvoker$updateRequiredAction_ba9408e453e7977002acc26b3043dcf21a8e4992 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (AuthenticationManagementResource ) instance).updateRequiredAction((java.lang.String) parameters[0], (RequiredActionProviderRepresentation) parameters[1]);
         return null;
     } 


 }
