/*
 * Invokes RealmsResource.getAuthorizationService with args[0] as its single String argument. A
 * non-String element there fails with ClassCastException before the method runs.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getAuthorizationService_631bdb8b84b693550678a86ae362daf5aabb6f70 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getAuthorizationService((String)args[0]);
   }

   public RealmsResource$quarkusrestinvoker$getAuthorizationService_631bdb8b84b693550678a86ae362daf5aabb6f70()
   {
   }
}
