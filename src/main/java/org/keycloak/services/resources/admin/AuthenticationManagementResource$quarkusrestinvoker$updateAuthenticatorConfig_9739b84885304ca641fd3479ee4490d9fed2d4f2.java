/*
 * Dispatches to AuthenticationManagementResource.updateAuthenticatorConfig, taking parameters[0]
 * as a String and parameters[1] as an AuthenticatorConfigRepresentation.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.AuthenticatorConfigRepresentation;

public class AuthenticationManagementResource$quarkusrestinvoker$updateAuthenticatorConfig_9739b84885304ca641fd3479ee4490d9fed2d4f2 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (AuthenticationManagementResource ) instance).updateAuthenticatorConfig((java.lang.String) parameters[0], (AuthenticatorConfigRepresentation) parameters[1]);
         // Null is returned whatever the update did, and errors reach the caller only as
         // exceptions thrown by the call above.
         return null;
     } 


 }
