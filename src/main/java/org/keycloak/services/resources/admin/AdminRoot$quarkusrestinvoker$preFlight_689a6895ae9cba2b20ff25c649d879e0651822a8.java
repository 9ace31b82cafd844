/*
 * Lets the REST runtime call preFlight on an AdminRoot instance and return its result.
 * parameterValues is ignored.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminRoot$quarkusrestinvoker$preFlight_689a6895ae9cba2b20ff25c649d879e0651822a8 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminRoot bean = (AdminRoot)instance;
        return bean.preFlight();
    }
}
