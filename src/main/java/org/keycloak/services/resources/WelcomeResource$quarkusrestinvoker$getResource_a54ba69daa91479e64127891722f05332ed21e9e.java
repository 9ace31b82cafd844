/*
 * Adapts the getResource endpoint: invoke passes parameters[0], cast to String, to
 * WelcomeResource.getResource and returns its result.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class WelcomeResource$quarkusrestinvoker$getResource_a54ba69daa91479e64127891722f05332ed21e9e  implements EndpointInvoker {
    public java.lang.Object invoke(java.lang.Object target, java.lang.Object[] parameters) {
        return ((WelcomeResource)target).getResource(((java.lang.String)parameters[0]));
    }
}
