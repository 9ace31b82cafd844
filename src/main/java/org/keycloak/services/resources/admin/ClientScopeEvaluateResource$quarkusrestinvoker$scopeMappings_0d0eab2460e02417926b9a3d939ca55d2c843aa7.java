/*
 * Passes an endpoint call to ClientScopeEvaluateResource.scopeMappings with two String arguments.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeEvaluateResource$quarkusrestinvoker$scopeMappings_0d0eab2460e02417926b9a3d939ca55d2c843aa7 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeEvaluateResource target = (ClientScopeEvaluateResource) instance;
        // parameters[0] becomes the first argument and parameters[1] the second. Both are Strings,
        // so their order is not checked by any cast.
        java.lang.String methodArg0 = (java.lang.String) parameters[0];
        java.lang.String methodArg1 = (java.lang.String) parameters[1];
        // The result is returned without a cast, whatever type scopeMappings declares.
        return target.scopeMappings(methodArg0, methodArg1);
    }
}
