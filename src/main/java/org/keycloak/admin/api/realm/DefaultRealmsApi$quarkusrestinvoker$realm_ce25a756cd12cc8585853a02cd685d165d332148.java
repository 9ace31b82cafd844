/*
 * Casts parameters[0] to String and passes it to DefaultRealmsApi.realm, returning that result; a
 * null entry passes through as null.
 */
package org.keycloak.admin.api.realm;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class DefaultRealmsApi$quarkusrestinvoker$realm_ce25a756cd12cc8585853a02cd685d165d332148 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.realm.DefaultRealmsApi target = (org.keycloak.admin.api.realm.DefaultRealmsApi)instance;
    String arg0 = (java.lang.String)parameters[0];
    
    Object result = target.realm(arg0);
    return result;
  }
}
