/*
 * Adapts the endpoint invoker interface to DebugHostnameSettingsResource.debug, casting the target
 * instance and passing parameters[0] as a String, then returning the call's result unchanged.
 */
package org.keycloak.quarkus.runtime.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DebugHostnameSettingsResource$quarkusrestinvoker$debug_8b8c7ee7b8fa10c0d895105f62bd5e7791f5c132 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) throws Exception {
        return ((DebugHostnameSettingsResource)instance).debug((java.lang.String)parameters[0]);
    }
}
