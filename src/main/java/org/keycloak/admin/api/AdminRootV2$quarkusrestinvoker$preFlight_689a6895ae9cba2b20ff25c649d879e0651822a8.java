/*
 * Routes an invocation to AdminRootV2.preFlight() on the cast instance and returns whatever it
 * yields; any parameters passed in are ignored.
 */
package org.keycloak.admin.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminRootV2$quarkusrestinvoker$preFlight_689a6895ae9cba2b20ff25c649d879e0651822a8 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.AdminRootV2 target = (org.keycloak.admin.api.AdminRootV2)instance;
    
    Object result = target.preFlight();
    return result;
  }
}
