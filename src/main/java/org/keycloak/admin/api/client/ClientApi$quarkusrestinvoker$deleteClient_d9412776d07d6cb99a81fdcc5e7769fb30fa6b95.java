/*
 * Calls ClientApi.deleteClient() on the cast instance and always returns null, so the caller gets
 * no response value from this invoker.
 */
package org.keycloak.admin.api.client;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientApi$quarkusrestinvoker$deleteClient_d9412776d07d6cb99a81fdcc5e7769fb30fa6b95 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.client.ClientApi target = (org.keycloak.admin.api.client.ClientApi)instance;
    
    target.deleteClient();
    return null;
  }
}
