/*
 * Dispatches to ClientInitialAccessResource.create with parameters[0] cast to
 * ClientInitialAccessCreatePresentation and returns that method's value as the endpoint result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ClientInitialAccessCreatePresentation;

public class ClientInitialAccessResource$quarkusrestinvoker$create_907b21474a778712d98ae65e71023b3d78e44407 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         return  ( (ClientInitialAccessResource ) instance).create((ClientInitialAccessCreatePresentation) parameters[0]) ;
     } 


 }
