/*
 * Dispatches to ClientAttributeCertificateResource.getKeystore, casting parameters[0] to
 * KeyStoreConfig, and returns the method's value unchanged as the result of the endpoint call.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.KeyStoreConfig;

public class ClientAttributeCertificateResource$quarkusrestinvoker$getKeystore_53670db338b600e1e8b0407469abe4fefbcae236 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         return  ( (ClientAttributeCertificateResource ) instance).getKeystore((KeyStoreConfig) parameters[0]) ;
     } 


 }
