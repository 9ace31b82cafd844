/*
 * Passes an endpoint call to ClientScopeEvaluateResource.getGrantedProtocolMappers with the String
 * in parameters[0], and returns its result as Object.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeEvaluateResource$quarkusrestinvoker$getGrantedProtocolMappers_08fac5219520770478c531521aebab63c007e314 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeEvaluateResource target = (ClientScopeEvaluateResource) instance;
        // Only the first entry is read. Any further entries in parameters are ignored.
        java.lang.String methodArg0 = (java.lang.String) parameters[0];
        return (java.lang.Object) target.getGrantedProtocolMappers(methodArg0);
    }
}
