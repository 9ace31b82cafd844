/*
 * Calls getConfiguration on the cast UserProfileResource and returns its result unchanged. The
 * method takes no request parameters, so parameterValues is never read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserProfileResource$quarkusrestinvoker$getConfiguration_4befca6803758bc3a74156a1c73eb48161da3755 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        UserProfileResource target = ((UserProfileResource) instance);
        return target.getConfiguration();
    }
}
