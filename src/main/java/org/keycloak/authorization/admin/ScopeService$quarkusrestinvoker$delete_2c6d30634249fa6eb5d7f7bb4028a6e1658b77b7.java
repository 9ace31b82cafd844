/*
 * Forwards a call from the reactive REST runtime to ScopeService.delete by casting the resource
 * instance and passing parameter 0 as the scope id.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ScopeService$quarkusrestinvoker$delete_2c6d30634249fa6eb5d7f7bb4028a6e1658b77b7 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ScopeService) instance).delete((java.lang.String) parameters[0]);
    }
}
