/*
 * Calls DefaultClientRegistrationProvider.updateDefault with params[0] as the String argument and
 * params[1] as the ClientRepresentation, so the array must hold them in that order.
 */
package org.keycloak.services.clientregistration;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.ClientRepresentation;

public class DefaultClientRegistrationProvider$quarkusrestinvoker$updateDefault_93755b64911ab9f46ea711ef07f7a9b8763edee9 implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] params) {
        return ((DefaultClientRegistrationProvider)target).updateDefault((String)params[0], (ClientRepresentation)params[1]);
    }
}
