/*
 * Dispatches to ClientPoliciesResource.getPolicies with parameters[0] cast to Boolean and returns
 * its value as the endpoint result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientPoliciesResource$quarkusrestinvoker$getPolicies_a1437c3e4ff50de25a86d5ddd2932b7d168a0052 implements EndpointInvoker {
    @Override
     public Object invoke(Object instance, Object[] parameters) {
         return  ( (ClientPoliciesResource ) instance).getPolicies((java.lang.Boolean) parameters[0]) ;
     } 


 }
