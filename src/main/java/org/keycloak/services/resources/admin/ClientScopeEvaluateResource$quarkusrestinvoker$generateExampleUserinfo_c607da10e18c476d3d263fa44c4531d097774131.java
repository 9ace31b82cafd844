/*
 * Passes an endpoint call to ClientScopeEvaluateResource.generateExampleUserinfo, using the first
 * two entries of parameters as Strings, and returns the result as Object.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleUserinfo_c607da10e18c476d3d263fa44c4531d097774131 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeEvaluateResource target = (ClientScopeEvaluateResource) instance;
        // parameters[0] becomes the first argument and parameters[1] the second. Both are Strings,
        // so swapping them would go unnoticed by the casts.
        java.lang.String methodArg0 = (java.lang.String) parameters[0];
        java.lang.String methodArg1 = (java.lang.String) parameters[1];
        return (java.lang.Object) target.generateExampleUserinfo(methodArg0, methodArg1);
    }
}
