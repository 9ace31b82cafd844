/*
 * Routes an auth call to a DockerV2LoginProtocolService and returns its result, ignoring the
 * parameter array since auth takes no arguments.
 */
package org.keycloak.protocol.docker;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DockerV2LoginProtocolService$quarkusrestinvoker$auth_dfb03913c17b0292d4ead378b1ed31218d439bcd implements EndpointInvoker {


    @Override public Object invoke(Object instance,
                                   Object[] parameters) {
        return ((DockerV2LoginProtocolService) instance).auth();
    }

}
