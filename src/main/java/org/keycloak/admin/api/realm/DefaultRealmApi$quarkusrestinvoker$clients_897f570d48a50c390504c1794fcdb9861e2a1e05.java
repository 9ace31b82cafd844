/*
 * Delegates to DefaultRealmApi.clients() on the cast instance and returns its result; the
 * parameters array goes unused.
 */
package org.keycloak.admin.api.realm;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DefaultRealmApi$quarkusrestinvoker$clients_897f570d48a50c390504c1794fcdb9861e2a1e05 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.realm.DefaultRealmApi target = (org.keycloak.admin.api.realm.DefaultRealmApi)instance;
    
    Object result = target.clients();
    return result;
  }
}
