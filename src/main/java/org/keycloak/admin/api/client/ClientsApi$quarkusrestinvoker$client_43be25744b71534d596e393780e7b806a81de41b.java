/*
 * Casts parameters[0] to String and hands it to ClientsApi.client, returning whatever that call
 * yields; a null entry is passed through as null.
 */
package org.keycloak.admin.api.client;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientsApi$quarkusrestinvoker$client_43be25744b71534d596e393780e7b806a81de41b implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.client.ClientsApi target = (org.keycloak.admin.api.client.ClientsApi)instance;
    String arg0 = (java.lang.String)parameters[0];
    
    Object result = target.client(arg0);
    return result;
  }
}
