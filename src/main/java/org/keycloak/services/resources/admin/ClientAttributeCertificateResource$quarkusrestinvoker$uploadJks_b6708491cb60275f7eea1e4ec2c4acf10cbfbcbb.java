/*
 * Dispatches to ClientAttributeCertificateResource.uploadJks with no arguments and returns its
 * value; checked exceptions it throws propagate through invoke's throws clause.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientAttributeCertificateResource$quarkusrestinvoker$uploadJks_b6708491cb60275f7eea1e4ec2c4acf10cbfbcbb implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) throws Exception {
         return  ( (ClientAttributeCertificateResource ) instance).uploadJks() ;
     } 


 }
