/*
 * Dispatches to ClearCrlCacheResource.clearCrlCache, which takes no arguments, so the parameters
 * array is never read; the result is null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClearCrlCacheResource$quarkusrestinvoker$clearCrlCache_b187ae67adc70ff419dd66010dbf8f0c850c2e5a implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (ClearCrlCacheResource ) instance).clearCrlCache();
         return null;
     } 


 }
