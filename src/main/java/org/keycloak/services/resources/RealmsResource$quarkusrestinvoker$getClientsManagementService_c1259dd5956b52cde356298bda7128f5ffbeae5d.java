/*
 * Calls RealmsResource.getClientsManagementService with args[0] cast to String. The object it
 * returns is passed back to the runtime, which continues request handling with it.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getClientsManagementService_c1259dd5956b52cde356298bda7128f5ffbeae5d implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getClientsManagementService((String)args[0]);
   }

   public RealmsResource$quarkusrestinvoker$getClientsManagementService_c1259dd5956b52cde356298bda7128f5ffbeae5d()
   {
   }
}
