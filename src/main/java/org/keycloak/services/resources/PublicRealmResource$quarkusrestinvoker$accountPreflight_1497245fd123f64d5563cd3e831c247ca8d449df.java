/*
 * Lets the REST runtime call PublicRealmResource.accountPreflight on a resource instance. The
 * argument array is ignored because the method takes no parameters.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PublicRealmResource$quarkusrestinvoker$accountPreflight_1497245fd123f64d5563cd3e831c247ca8d449df implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((PublicRealmResource)resource).accountPreflight();
   }

   public PublicRealmResource$quarkusrestinvoker$accountPreflight_1497245fd123f64d5563cd3e831c247ca8d449df()
   {
   }
}
