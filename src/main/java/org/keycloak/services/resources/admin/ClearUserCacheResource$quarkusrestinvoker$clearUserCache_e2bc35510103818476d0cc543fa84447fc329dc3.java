/*
 * Dispatches to ClearUserCacheResource.clearUserCache with no arguments, leaving the parameters
 * array unread, and returns null as the invocation result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClearUserCacheResource$quarkusrestinvoker$clearUserCache_e2bc35510103818476d0cc543fa84447fc329dc3 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         ( (ClearUserCacheResource ) instance).clearUserCache();
         return null;
     } 


 }
