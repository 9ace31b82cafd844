/*
 * Adapts the endpoint invoker contract to createSaml. It casts the target to the provider, casts
 * the first parameter to String, and returns the result unchanged.
 */
package org.keycloak.protocol.saml.clientregistration;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class EntityDescriptorClientRegistrationProvider$quarkusrestinvoker$createSaml_7b43b364c4f60a385ea6d147f84361448f568d5a implements
        EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((EntityDescriptorClientRegistrationProvider) instance).createSaml(
                (java.lang.String) parameters[0]);
    }
}
