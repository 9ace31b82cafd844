/*
 * Bridges the REST runtime to RealmsResource.getBrokerService by casting the receiver and passing
 * args[0] as a String. The result is returned directly.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getBrokerService_1242821685d88722dd00ca2d377d0367ca713b8c implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getBrokerService((String)args[0]);
   }

   public RealmsResource$quarkusrestinvoker$getBrokerService_1242821685d88722dd00ca2d377d0367ca713b8c()
   {
   }
}
