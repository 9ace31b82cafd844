/*
 * Adapts the endpoint call by casting the instance to RobotsResource and returning getRobots();
 * the args array is not read.
 */
package org.keycloak.services.resources;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RobotsResource$quarkusrestinvoker$getRobots_fe718f1a28c67ce93e2a81eee33978d5d6c50c19
    implements EndpointInvoker {
  public java.lang.Object invoke(java.lang.Object instance, java.lang.Object[] args) {
    return ((org.keycloak.services.resources.RobotsResource) instance).getRobots();
  }
}
