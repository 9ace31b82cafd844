/*
 * Casts the first parameter to ClientRepresentation and calls ClientsApi.createClient with it on
 * the cast instance, returning the result; a parameter of another type throws ClassCastException
 * before the call.
 */
package org.keycloak.admin.api.client;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.admin.v2.ClientRepresentation;

public class ClientsApi$quarkusrestinvoker$createClient_ab8da76044c2f99092795fae556796c78819ed8b implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.client.ClientsApi target = (org.keycloak.admin.api.client.ClientsApi)instance;
    ClientRepresentation arg0 = (org.keycloak.representations.admin.v2.ClientRepresentation)parameters[0];
    
    Object result = target.createClient(arg0);
    return result;
  }
}
