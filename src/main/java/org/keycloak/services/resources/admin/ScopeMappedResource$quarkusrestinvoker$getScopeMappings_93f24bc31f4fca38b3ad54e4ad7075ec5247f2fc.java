/*
 * Calls getScopeMappings on the cast resource instance and returns its result unchanged. The
 * parameterValues array is ignored.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeMappedResource$quarkusrestinvoker$getScopeMappings_93f24bc31f4fca38b3ad54e4ad7075ec5247f2fc implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        ScopeMappedResource target = ((ScopeMappedResource) instance);
        return target.getScopeMappings();
    }
}
