/*
 * Dispatches to AuthenticationManagementResource.removeRequiredAction with parameters[0] as the
 * String argument, then returns null, so this call yields no entity for the response.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AuthenticationManagementResource$quarkusrestinvoker$removeRequiredAction_69038867413094db2133df80301b61b22891471e implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (AuthenticationManagementResource ) instance).removeRequiredAction((java.lang.String) parameters[0]);
         return null;
     } 


 }
