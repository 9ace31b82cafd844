/*
 * Lets the REST runtime call getServerInfo on an AdminRoot instance and return its result
 * unchanged. No parameter values are read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminRoot$quarkusrestinvoker$getServerInfo_ed888b232950da600c4782ef7059d9fc5cce3ab0 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminRoot bean = (AdminRoot)instance;
        return bean.getServerInfo();
    }
}
