/*
 * Lets the REST runtime call logout on an AdminConsole instance and return its result.
 * parameterValues is not read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminConsole$quarkusrestinvoker$logout_5db109bd8cba628b57627dfc9b19c734b527621a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminConsole bean = (AdminConsole)instance;
        return bean.logout();
    }
}
