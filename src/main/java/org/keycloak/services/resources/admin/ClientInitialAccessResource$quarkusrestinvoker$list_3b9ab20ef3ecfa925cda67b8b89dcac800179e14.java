/*
 * Dispatches to ClientInitialAccessResource.list with no arguments and returns its value unchanged
 * for the REST layer to write.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientInitialAccessResource$quarkusrestinvoker$list_3b9ab20ef3ecfa925cda67b8b89dcac800179e14 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         return  ( (ClientInitialAccessResource ) instance).list() ;
     } 


 }
