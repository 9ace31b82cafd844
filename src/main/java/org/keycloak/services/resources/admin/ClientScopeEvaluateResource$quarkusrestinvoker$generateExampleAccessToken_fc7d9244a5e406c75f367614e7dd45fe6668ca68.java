/*
 * Passes an endpoint call to ClientScopeEvaluateResource.generateExampleAccessToken, using the
 * first three entries of parameters as Strings, and returns the result as Object.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleAccessToken_fc7d9244a5e406c75f367614e7dd45fe6668ca68 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ClientScopeEvaluateResource target = (ClientScopeEvaluateResource) instance;
        // Array position fixes argument position: parameters[0], [1] and [2] become the first,
        // second and third arguments. All three are Strings, so swapping them would still compile
        // and cast.
        java.lang.String methodArg0 = (java.lang.String) parameters[0];
        java.lang.String methodArg1 = (java.lang.String) parameters[1];
        java.lang.String methodArg2 = (java.lang.String) parameters[2];
        return (java.lang.Object) target.generateExampleAccessToken(methodArg0, methodArg1, methodArg2);
    }
}
