/*
 * Lets the REST runtime call revoke on a ResourceService, passing it the first entry of
 * parameterValues as a raw List, and returns whatever revoke returns.
 */
package org.keycloak.services.resources.account.resources;

import java.util.List;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceService$quarkusrestinvoker$revoke_e3ab7d9ae9d34da6b54f1fda084881c4e496709a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ResourceService bean = (ResourceService) instance;

        // Only index 0 is read. The raw List cast does not check element types, and a null entry
        // reaches revoke as null.
        List user = (List) parameterValues[0];

        return bean.revoke(user);
    }
}
