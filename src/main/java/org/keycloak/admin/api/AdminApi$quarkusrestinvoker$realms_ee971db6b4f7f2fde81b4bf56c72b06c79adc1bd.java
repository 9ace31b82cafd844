/*
 * Adapts the RESTEasy Reactive EndpointInvoker contract to AdminApi.realms(): it casts the given
 * instance and returns that call's result unchanged, ignoring the parameters array.
 */
package org.keycloak.admin.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminApi$quarkusrestinvoker$realms_ee971db6b4f7f2fde81b4bf56c72b06c79adc1bd implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.AdminApi target = (org.keycloak.admin.api.AdminApi)instance;
    
    Object result = target.realms();
    return result;
  }
}
