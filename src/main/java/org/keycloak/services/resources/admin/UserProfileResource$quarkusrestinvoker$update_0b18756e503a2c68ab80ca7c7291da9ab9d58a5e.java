/*
 * Passes the first parameter value, cast to UPConfig, to update and returns whatever update gives
 * back. A value of another type throws ClassCastException.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserProfileResource$quarkusrestinvoker$update_0b18756e503a2c68ab80ca7c7291da9ab9d58a5e implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        UserProfileResource target = ((UserProfileResource) instance);
        return target.update(((org.keycloak.representations.userprofile.config.UPConfig) parameterValues[0]));
    }
}
