/*
 * Routes a call to RealmsResource.getVersionPreflight with two String arguments, args[0] first and
 * args[1] second. The result is returned without change, and a non-String element causes
 * ClassCastException.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getVersionPreflight_3a5dde8ae1cf218036267dae8609234ee097fd81 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getVersionPreflight((String)args[0], (String)args[1]);
   }

   public RealmsResource$quarkusrestinvoker$getVersionPreflight_3a5dde8ae1cf218036267dae8609234ee097fd81()
   {
   }
}
