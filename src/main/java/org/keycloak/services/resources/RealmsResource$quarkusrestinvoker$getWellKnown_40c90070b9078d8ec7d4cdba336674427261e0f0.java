/*
 * Invokes RealmsResource.getWellKnown, passing args[0] and args[1] as its two String parameters in
 * order. The object it produces is returned directly to the REST runtime.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getWellKnown_40c90070b9078d8ec7d4cdba336674427261e0f0 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getWellKnown((String)args[0], (String)args[1]);
   }

   public RealmsResource$quarkusrestinvoker$getWellKnown_40c90070b9078d8ec7d4cdba336674427261e0f0()
   {
   }
}
