/*
 * Dispatches to RealmsResource.getRealmResource, casting the receiver and passing args[0] as a
 * String. Whatever that method returns is passed back to the caller as is.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getRealmResource_fc760df644471555bf50eb7c8778dfa5735e9376 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getRealmResource((String)args[0]);
   }

   public RealmsResource$quarkusrestinvoker$getRealmResource_fc760df644471555bf50eb7c8778dfa5735e9376()
   {
   }
}
