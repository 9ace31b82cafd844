/*
 * Calls getScopes on the PolicyResourceService instance; the parameters go unused and the result
 * is returned as is.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyResourceService$quarkusrestinvoker$getScopes_157ee7a369ce41413b2ea6d18a5e501c22f0c478 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyResourceService) instance).getScopes();
    }
}
