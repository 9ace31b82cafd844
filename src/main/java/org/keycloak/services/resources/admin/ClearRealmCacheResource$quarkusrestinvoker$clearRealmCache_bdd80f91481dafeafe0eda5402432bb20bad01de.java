/*
 * Dispatches to ClearRealmCacheResource.clearRealmCache, ignoring the parameters array because the
 * method takes no arguments, and always returns null to the caller.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClearRealmCacheResource$quarkusrestinvoker$clearRealmCache_bdd80f91481dafeafe0eda5402432bb20bad01de implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (ClearRealmCacheResource ) instance).clearRealmCache();
         return null;
     } 


 }
