/*
 * Lets the REST runtime call whoAmIPreFlight on an AdminConsole and return its result unchanged.
 * No parameter values are used.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminConsole$quarkusrestinvoker$whoAmIPreFlight_ba2ec2ddd756dc583432bd189a48137670139b7f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminConsole bean = (AdminConsole)instance;
        return bean.whoAmIPreFlight();
    }
}
