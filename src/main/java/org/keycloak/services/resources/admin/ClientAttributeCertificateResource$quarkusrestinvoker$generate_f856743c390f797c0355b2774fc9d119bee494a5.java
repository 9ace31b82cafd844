/*
 * Dispatches to ClientAttributeCertificateResource.generate with no arguments and passes its
 * return value back unchanged as the response value.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientAttributeCertificateResource$quarkusrestinvoker$generate_f856743c390f797c0355b2774fc9d119bee494a5 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         return  ( (ClientAttributeCertificateResource ) instance).generate() ;
     } 


 }
