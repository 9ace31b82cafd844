/*
 * Casts the first parameter to ClientRepresentation and passes it to
 * ClientApi.createOrUpdateClient on the cast instance, returning the result; a different type at
 * index 0 fails with ClassCastException before the call.
 */
package org.keycloak.admin.api.client;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.admin.v2.ClientRepresentation;

public class ClientApi$quarkusrestinvoker$createOrUpdateClient_c72a94414963185a627802d12528d534b9465be7 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.client.ClientApi target = (org.keycloak.admin.api.client.ClientApi)instance;
    ClientRepresentation arg0 = (org.keycloak.representations.admin.v2.ClientRepresentation)parameters[0];
    
    Object result = target.createOrUpdateClient(arg0);
    return result;
  }
}
