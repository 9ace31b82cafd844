/*
 * Adapts a generic endpoint call to
 * ServerMetadataResource.getOAuth2AuthorizationServerWellKnownVersionPreflight. args[0] and
 * args[1] are passed as its two String parameters in array order, and the result is returned
 * unchanged.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ServerMetadataResource$quarkusrestinvoker$getOAuth2AuthorizationServerWellKnownVersionPreflight_eab8a9356f1af9d0c19b2a0f388d59c3941fcd40 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((ServerMetadataResource)resource).getOAuth2AuthorizationServerWellKnownVersionPreflight((String)args[0], (String)args[1]);
   }

   public ServerMetadataResource$quarkusrestinvoker$getOAuth2AuthorizationServerWellKnownVersionPreflight_eab8a9356f1af9d0c19b2a0f388d59c3941fcd40()
   {
   }
}
