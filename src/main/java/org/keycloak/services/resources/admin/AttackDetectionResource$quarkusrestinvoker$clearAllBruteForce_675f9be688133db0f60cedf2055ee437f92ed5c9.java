/*
 * Calls clearAllBruteForce on the given resource, ignoring any parameters, and always returns
 * null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AttackDetectionResource$quarkusrestinvoker$clearAllBruteForce_675f9be688133db0f60cedf2055ee437f92ed5c9 implements EndpointInvoker {
  public Object invoke(Object instance, Object[] methodParameters) {
    ((AttackDetectionResource) instance).clearAllBruteForce();
    return null;
  }
}
