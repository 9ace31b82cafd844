/*
 * Dispatches to ClientAttributeCertificateResource.uploadJksCertificate and returns its value,
 * leaving the parameters array unread.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientAttributeCertificateResource$quarkusrestinvoker$uploadJksCertificate_8dff09afc57f1e71a1d400026a52fbdbba3d2e83 implements EndpointInvoker {
    /**
     * Declaring throws Exception lets checked exceptions from the upload pass through unwrapped.
     */
    @Override
     public Object invoke(Object instance, Object[] parameters) throws Exception {
         return  ( (ClientAttributeCertificateResource ) instance).uploadJksCertificate() ;
     } 


 }
