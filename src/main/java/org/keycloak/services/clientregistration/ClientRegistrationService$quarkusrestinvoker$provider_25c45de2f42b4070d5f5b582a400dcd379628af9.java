/*
 * Dispatches an endpoint call to ClientRegistrationService.provider with the first parameter as a
 * String and returns its result unchanged.
 */
package org.keycloak.services.clientregistration;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientRegistrationService$quarkusrestinvoker$provider_25c45de2f42b4070d5f5b582a400dcd379628af9 implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return (Object) ((ClientRegistrationService)target).provider((String)params[0]);
    }

}
