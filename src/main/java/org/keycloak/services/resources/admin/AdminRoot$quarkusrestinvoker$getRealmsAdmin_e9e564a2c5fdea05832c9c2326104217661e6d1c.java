/*
 * Lets the REST runtime call getRealmsAdmin on an AdminRoot instance and return its result.
 * parameterValues is ignored.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminRoot$quarkusrestinvoker$getRealmsAdmin_e9e564a2c5fdea05832c9c2326104217661e6d1c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminRoot bean = (AdminRoot)instance;
        return bean.getRealmsAdmin();
    }
}
