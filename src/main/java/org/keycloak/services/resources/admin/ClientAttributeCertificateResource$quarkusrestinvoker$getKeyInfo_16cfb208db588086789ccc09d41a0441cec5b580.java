/*
 * Dispatches to ClientAttributeCertificateResource.getKeyInfo, which takes no arguments, and
 * returns its value unchanged to the REST layer for writing.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientAttributeCertificateResource$quarkusrestinvoker$getKeyInfo_16cfb208db588086789ccc09d41a0441cec5b580 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         return  ( (ClientAttributeCertificateResource ) instance).getKeyInfo() ;
     } 


 }
