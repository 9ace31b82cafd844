/*
 * Dispatches to AuthenticationManagementResource.updateExecutions, with parameters[0] as the
 * String and parameters[1] as the AuthenticationExecutionInfoRepresentation, so the array order
 * must match the method's argument order.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.AuthenticationExecutionInfoRepresentation;

public class AuthenticationManagementResource$quarkusrestinvoker$updateExecutions_7399c48fc100748bc278d81c8140b7ca8812519c implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (AuthenticationManagementResource ) instance).updateExecutions((java.lang.String) parameters[0], (AuthenticationExecutionInfoRepresentation) parameters[1]);
         // The invoker always yields null as its result.
         return null;
     } 


 }
