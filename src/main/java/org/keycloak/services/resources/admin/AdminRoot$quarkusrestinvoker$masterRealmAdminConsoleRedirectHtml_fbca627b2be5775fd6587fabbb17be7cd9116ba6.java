/*
 * Lets the REST runtime call masterRealmAdminConsoleRedirectHtml on an AdminRoot and return its
 * result as is. parameterValues is not used.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminRoot$quarkusrestinvoker$masterRealmAdminConsoleRedirectHtml_fbca627b2be5775fd6587fabbb17be7cd9116ba6 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminRoot bean = (AdminRoot)instance;
        return bean.masterRealmAdminConsoleRedirectHtml();
    }
}
