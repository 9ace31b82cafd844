/*
 * Lets the REST layer call delete on a PolicyResourceService instance; the parameters are ignored
 * and the result is returned as is.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyResourceService$quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyResourceService) instance).delete();
    }
}
