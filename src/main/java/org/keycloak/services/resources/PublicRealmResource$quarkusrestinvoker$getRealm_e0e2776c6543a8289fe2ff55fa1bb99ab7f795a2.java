/*
 * Routes an endpoint call to PublicRealmResource.getRealm and returns its result as is. The args
 * array is never read because the method takes no parameters.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PublicRealmResource$quarkusrestinvoker$getRealm_e0e2776c6543a8289fe2ff55fa1bb99ab7f795a2 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((PublicRealmResource)resource).getRealm();
   }

   public PublicRealmResource$quarkusrestinvoker$getRealm_e0e2776c6543a8289fe2ff55fa1bb99ab7f795a2()
   {
   }
}
