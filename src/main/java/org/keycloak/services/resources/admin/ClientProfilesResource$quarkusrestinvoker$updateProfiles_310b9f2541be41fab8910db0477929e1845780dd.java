/*
 * Dispatches to ClientProfilesResource.updateProfiles with parameters[0] cast to
 * ClientProfilesRepresentation, and returns whatever that method returns as the result of the
 * endpoint call.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ClientProfilesRepresentation;

public class ClientProfilesResource$quarkusrestinvoker$updateProfiles_310b9f2541be41fab8910db0477929e1845780dd implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         return  ( (ClientProfilesResource ) instance).updateProfiles((ClientProfilesRepresentation) parameters[0]) ;
     } 


 }
