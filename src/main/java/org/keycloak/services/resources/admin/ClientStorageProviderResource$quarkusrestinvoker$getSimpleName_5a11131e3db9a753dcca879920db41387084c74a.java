/*
 * Lets the reactive REST server call getSimpleName on a ClientStorageProviderResource, passing the
 * first request parameter as a String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientStorageProviderResource$quarkusrestinvoker$getSimpleName_5a11131e3db9a753dcca879920db41387084c74a implements EndpointInvoker {
    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] parameters) {
        java.lang.Object parameter0 = parameters[0];
        // A ClassCastException follows if the instance or parameter has another type.
        return ((org.keycloak.services.resources.admin.ClientStorageProviderResource) instance).getSimpleName((java.lang.String) parameter0);
    }
}
