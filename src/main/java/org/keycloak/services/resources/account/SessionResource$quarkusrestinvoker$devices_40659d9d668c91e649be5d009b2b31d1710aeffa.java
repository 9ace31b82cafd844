/*
 * Lets the reactive REST server call SessionResource.devices through the generic invoker
 * interface, ignoring the parameter array.
 */
package org.keycloak.services.resources.account;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SessionResource$quarkusrestinvoker$devices_40659d9d668c91e649be5d009b2b31d1710aeffa implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        return ((SessionResource) instance).devices();
    }
}
