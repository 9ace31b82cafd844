/*
 * Lets the REST server call getProviders on a ClientRegistrationPolicyResource instance. The
 * methodArguments array is ignored, since getProviders takes none.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientRegistrationPolicyResource$quarkusrestinvoker$getProviders_43edbcf39ffaf141b8912b5a61bee0a6b5348455
        implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] methodArguments) {
        return ((ClientRegistrationPolicyResource) instance).getProviders();
    }
}
