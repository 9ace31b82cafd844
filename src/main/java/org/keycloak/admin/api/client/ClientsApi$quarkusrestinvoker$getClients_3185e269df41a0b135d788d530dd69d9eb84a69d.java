/*
 * Calls ClientsApi.getClients() on the cast instance and returns its result unchanged; the
 * parameters array is not read.
 */
package org.keycloak.admin.api.client;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientsApi$quarkusrestinvoker$getClients_3185e269df41a0b135d788d530dd69d9eb84a69d implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.client.ClientsApi target = (org.keycloak.admin.api.client.ClientsApi)instance;
    
    Object result = target.getClients();
    return result;
  }
}
