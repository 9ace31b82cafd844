/*
 * Adapts a generic invoke call to removeImportedUsers, passing the first parameter value cast to
 * String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UserStorageProviderResource$quarkusrestinvoker$removeImportedUsers_3ee7315717a496b016ac07633701c69e54422609 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        UserStorageProviderResource target = ((UserStorageProviderResource) instance);
        target.removeImportedUsers(((java.lang.String) parameterValues[0]));
        // Null is always returned, so nothing from the call reaches the runtime as a result.
        return null;
    }
}
