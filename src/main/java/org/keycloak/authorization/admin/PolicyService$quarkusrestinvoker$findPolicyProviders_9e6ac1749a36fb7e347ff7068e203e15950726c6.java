/*
 * Calls findPolicyProviders on the endpoint object cast to PolicyService; the argument array is
 * ignored because the method takes none.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyService$quarkusrestinvoker$findPolicyProviders_9e6ac1749a36fb7e347ff7068e203e15950726c6 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyService) instance).findPolicyProviders();
    }
}
