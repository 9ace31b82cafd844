/*
 * Delegates an invocation to DefaultAdminApi.realms() on the cast instance and returns that
 * result; the parameters array is unused.
 */
package org.keycloak.admin.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DefaultAdminApi$quarkusrestinvoker$realms_ee971db6b4f7f2fde81b4bf56c72b06c79adc1bd implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.DefaultAdminApi target = (org.keycloak.admin.api.DefaultAdminApi)instance;
    
    Object result = target.realms();
    return result;
  }
}
