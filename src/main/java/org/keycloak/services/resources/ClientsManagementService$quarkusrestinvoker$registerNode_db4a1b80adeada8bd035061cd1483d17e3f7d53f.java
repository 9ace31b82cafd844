/*
 * Adapts a generic endpoint call to ClientsManagementService.registerNode. The receiver is cast,
 * args[0] is read as a String and args[1] as a MultivaluedMap, and a mismatched type fails with
 * ClassCastException.
 */
package org.keycloak.services.resources;

import jakarta.ws.rs.core.MultivaluedMap;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientsManagementService$quarkusrestinvoker$registerNode_db4a1b80adeada8bd035061cd1483d17e3f7d53f implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((ClientsManagementService)resource).registerNode((String)args[0], (MultivaluedMap)args[1]);
   }

   public ClientsManagementService$quarkusrestinvoker$registerNode_db4a1b80adeada8bd035061cd1483d17e3f7d53f()
   {
   }
}
