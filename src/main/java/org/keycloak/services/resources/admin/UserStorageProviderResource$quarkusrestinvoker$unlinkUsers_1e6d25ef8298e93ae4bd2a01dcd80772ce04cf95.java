/*
 * Routes a generic invoke call to unlinkUsers, passing the first parameter value cast to String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserStorageProviderResource$quarkusrestinvoker$unlinkUsers_1e6d25ef8298e93ae4bd2a01dcd80772ce04cf95 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        UserStorageProviderResource target = ((UserStorageProviderResource) instance);
        target.unlinkUsers(((java.lang.String) parameterValues[0]));
        // The runtime always receives null here, so no value from the call is passed on.
        return null;
    }
}
