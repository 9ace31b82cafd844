/*
 * Bridges to RealmsResource.resolveRealmExtension with args[0] and args[1] cast to String, in
 * array order. Its result goes back to the runtime, which may treat it as a further resource.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$resolveRealmExtension_47fdcd5c1190c332a500925dcb6a18265cefc888 implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).resolveRealmExtension((String)args[0], (String)args[1]);
   }

   public RealmsResource$quarkusrestinvoker$resolveRealmExtension_47fdcd5c1190c332a500925dcb6a18265cefc888()
   {
   }
}
