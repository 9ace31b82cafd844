/*
 * Passes the first parameter, cast to a Jackson JsonNode, to ClientApi.patchClient and returns
 * that call's result; any further entries in the parameters array are ignored.
 */
package org.keycloak.admin.api.client;

import com.fasterxml.jackson.databind.JsonNode;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientApi$quarkusrestinvoker$patchClient_54f4d0554447ff5c3758dbaa3b6b0608adb535dd implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.client.ClientApi target = (org.keycloak.admin.api.client.ClientApi)instance;
    JsonNode arg0 = (com.fasterxml.jackson.databind.JsonNode)parameters[0];
    
    Object result = target.patchClient(arg0);
    return result;
  }
}
