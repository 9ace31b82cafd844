/*
 * Invokes RealmsResource.getProtocol with two String arguments taken from args[0] and args[1], in
 * that order. Swapping their positions would pass the values to the wrong parameters.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsResource$quarkusrestinvoker$getProtocol_7955f8d2d57f2d3a474c09170fde9345debcd37c implements EndpointInvoker
{
   public Object invoke(Object resource, Object[] args)
   {
      return ((RealmsResource)resource).getProtocol((String)args[0], (String)args[1]);
   }

   public RealmsResource$quarkusrestinvoker$getProtocol_7955f8d2d57f2d3a474c09170fde9345debcd37c()
   {
   }
}
