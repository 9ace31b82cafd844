/*
 * Lets the REST runtime call masterRealmAdminConsoleRedirect on an AdminRoot instance and return
 * its result unchanged. No parameters are read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminRoot$quarkusrestinvoker$masterRealmAdminConsoleRedirect_7aebce14cfbe5874817d4b9a7e111efdaf56702f implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminRoot bean = (AdminRoot)instance;
        return bean.masterRealmAdminConsoleRedirect();
    }
}
