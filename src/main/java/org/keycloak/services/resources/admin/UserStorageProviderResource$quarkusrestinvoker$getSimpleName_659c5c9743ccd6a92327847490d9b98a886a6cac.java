/*
 * Calls getSimpleName with the first parameter value cast to String and returns its result
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserStorageProviderResource$quarkusrestinvoker$getSimpleName_659c5c9743ccd6a92327847490d9b98a886a6cac implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        UserStorageProviderResource target = ((UserStorageProviderResource) instance);
        // A value that is not a String fails the cast before the resource method runs.
        return target.getSimpleName(((java.lang.String) parameterValues[0]));
    }
}
