/*
 * Casts the instance to ClientApi and returns the result of getClient() unchanged; the parameters
 * array is not read.
 */
package org.keycloak.admin.api.client;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientApi$quarkusrestinvoker$getClient_2ad40d820b82f537fee65fff8bc1ac0993ecced9 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.client.ClientApi target = (org.keycloak.admin.api.client.ClientApi)instance;
    
    Object result = target.getClient();
    return result;
  }
}
