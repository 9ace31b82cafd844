/*
 * Lets the REST runtime call getIndexHtmlRedirect on an AdminConsole instance and return its
 * result unchanged. No parameters are read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminConsole$quarkusrestinvoker$getIndexHtmlRedirect_926ac6177fc9f5e667a1095df4fae140a0c9c995 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminConsole bean = (AdminConsole)instance;
        return bean.getIndexHtmlRedirect();
    }
}
