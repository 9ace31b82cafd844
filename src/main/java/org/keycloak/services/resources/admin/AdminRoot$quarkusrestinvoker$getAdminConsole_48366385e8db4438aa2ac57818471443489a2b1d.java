/*
 * Lets the REST runtime call getAdminConsole on an AdminRoot, with parameterValues[0] cast to
 * String as the name. A null entry is passed on as null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminRoot$quarkusrestinvoker$getAdminConsole_48366385e8db4438aa2ac57818471443489a2b1d implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminRoot bean = (AdminRoot) instance;

        String  name = (String ) parameterValues[0];

        return bean.getAdminConsole(name);
    }
}
