/*
 * Lets the REST runtime call the no-argument config on an AdminConsole and return its result.
 * parameterValues is ignored.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminConsole$quarkusrestinvoker$config_cbce3a66eb6d978b6f8dbd8a0a16e2e659b76bf3 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminConsole bean = (AdminConsole) instance;
        return bean.config();
    }
}
