/*
 * Calls RealmsResource.getRedirect with args[0] and args[1] cast to String, keeping their array
 * order as the parameter order. The method's response is returned unchanged.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getRedirect_29a9edbdbbc876256339db4efb6b64eb1bb4584b implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getRedirect((String)args[0], (String)args[1]);
   }

   public RealmsResource$quarkusrestinvoker$getRedirect_29a9edbdbbc876256339db4efb6b64eb1bb4584b()
   {
   }
}
