/*
 * Dispatches an endpoint call to RealmsResource.getAccountService, passing args[0] cast to String.
 * The object it returns goes back to the runtime without any change.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getAccountService_ac9e4482e8010360f74a4d89272efde27b30d6c2 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getAccountService((String)args[0]);
   }

   public RealmsResource$quarkusrestinvoker$getAccountService_ac9e4482e8010360f74a4d89272efde27b30d6c2()
   {
   }
}
