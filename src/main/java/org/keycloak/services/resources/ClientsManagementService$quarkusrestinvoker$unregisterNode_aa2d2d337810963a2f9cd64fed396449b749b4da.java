/*
 * Forwards an endpoint call to ClientsManagementService.unregisterNode with args[0] as a String
 * and args[1] as a MultivaluedMap. The method's return value is handed back unchanged to the REST
 * runtime.
 */
package org.keycloak.services.resources;

import jakarta.ws.rs.core.MultivaluedMap;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientsManagementService$quarkusrestinvoker$unregisterNode_aa2d2d337810963a2f9cd64fed396449b749b4da implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((ClientsManagementService)resource).unregisterNode((String)args[0], (MultivaluedMap)args[1]);
   }

   public ClientsManagementService$quarkusrestinvoker$unregisterNode_aa2d2d337810963a2f9cd64fed396449b749b4da()
   {
   }
}
