/*
 * Calls clearBruteForceForUser on the given resource with the first parameter cast to String, then
 * returns null.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AttackDetectionResource$quarkusrestinvoker$clearBruteForceForUser_8a7e1b95b43cda74a0a4c86c06f6fd8bef72daaa implements EndpointInvoker {
  public Object invoke(Object instance, Object[] methodParameters) {
    ((AttackDetectionResource) instance).clearBruteForceForUser((String) methodParameters[0]);
    return null;
  }
}
