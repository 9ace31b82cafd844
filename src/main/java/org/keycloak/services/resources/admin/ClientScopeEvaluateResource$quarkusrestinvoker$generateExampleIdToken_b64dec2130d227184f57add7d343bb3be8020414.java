/*
 * Passes an endpoint call to ClientScopeEvaluateResource.generateExampleIdToken, using the first
 * three entries of parameters as Strings, and returns the result as Object.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleIdToken_b64dec2130d227184f57add7d343bb3be8020414 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeEvaluateResource target = (ClientScopeEvaluateResource) instance;
        // Array position fixes argument position: parameters[0], [1] and [2] become the first,
        // second and third arguments. All three are Strings, so swapping them would still compile
        // and cast.
        java.lang.String methodArg0 = (java.lang.String) parameters[0];
        java.lang.String methodArg1 = (java.lang.String) parameters[1];
        java.lang.String methodArg2 = (java.lang.String) parameters[2];
        return (java.lang.Object) target.generateExampleIdToken(methodArg0, methodArg1, methodArg2);
    }
}
