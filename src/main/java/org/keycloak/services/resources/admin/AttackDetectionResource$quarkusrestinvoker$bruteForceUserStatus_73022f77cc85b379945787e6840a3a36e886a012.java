/*
 * Calls bruteForceUserStatus on the given resource, passing the first parameter cast to String,
 * and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AttackDetectionResource$quarkusrestinvoker$bruteForceUserStatus_73022f77cc85b379945787e6840a3a36e886a012 implements EndpointInvoker {
  public Object invoke(Object instance, Object[] methodParameters) {
    // A non-String first parameter fails with ClassCastException before the resource method runs.
    return ((AttackDetectionResource) instance).bruteForceUserStatus((String) methodParameters[0]);
  }
}
