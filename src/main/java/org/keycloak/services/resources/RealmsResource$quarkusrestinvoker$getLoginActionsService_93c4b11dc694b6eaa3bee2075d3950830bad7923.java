/*
 * Forwards an endpoint call to RealmsResource.getLoginActionsService with args[0] as a String. Its
 * return value is handed straight back to the REST runtime without change.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getLoginActionsService_93c4b11dc694b6eaa3bee2075d3950830bad7923 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getLoginActionsService((String)args[0]);
   }

   public RealmsResource$quarkusrestinvoker$getLoginActionsService_93c4b11dc694b6eaa3bee2075d3950830bad7923()
   {
   }
}
