/*
 * Forwards an endpoint call to ServerMetadataResource.getOAuth2AuthorizationServerWellKnown,
 * casting args[0] and args[1] to String in order. Its return value goes back to the REST runtime
 * without change.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ServerMetadataResource$quarkusrestinvoker$getOAuth2AuthorizationServerWellKnown_0b76e58464a4a8e571f28fc5279fe805f02a554f implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((ServerMetadataResource)resource).getOAuth2AuthorizationServerWellKnown((String)args[0], (String)args[1]);
   }

   public ServerMetadataResource$quarkusrestinvoker$getOAuth2AuthorizationServerWellKnown_0b76e58464a4a8e571f28fc5279fe805f02a554f()
   {
   }
}
