/*
 * Calls getMetadata on the cast UserProfileResource and returns its result as is. parameterValues
 * is not consulted.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserProfileResource$quarkusrestinvoker$getMetadata_281a4a8849270a9f08694a668981afe44bfcc1bb implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        UserProfileResource target = ((UserProfileResource) instance);
        return target.getMetadata();
    }
}
