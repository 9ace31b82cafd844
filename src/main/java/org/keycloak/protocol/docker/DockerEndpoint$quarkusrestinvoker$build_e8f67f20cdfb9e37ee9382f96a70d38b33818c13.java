/*
 * Routes a build call to a DockerEndpoint and returns its result; the parameter array is ignored
 * because build takes no arguments.
 */
package org.keycloak.protocol.docker;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DockerEndpoint$quarkusrestinvoker$build_e8f67f20cdfb9e37ee9382f96a70d38b33818c13 implements EndpointInvoker {

    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((DockerEndpoint) instance).build();
    }

}
