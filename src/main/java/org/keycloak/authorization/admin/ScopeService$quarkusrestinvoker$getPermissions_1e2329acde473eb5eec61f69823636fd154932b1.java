/*
 * Forwards a call from the reactive REST runtime to ScopeService.getPermissions by casting the
 * resource instance and passing parameter 0 as the scope id.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeService$quarkusrestinvoker$getPermissions_1e2329acde473eb5eec61f69823636fd154932b1 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ScopeService) instance).getPermissions((java.lang.String) parameters[0]);
    }
}
