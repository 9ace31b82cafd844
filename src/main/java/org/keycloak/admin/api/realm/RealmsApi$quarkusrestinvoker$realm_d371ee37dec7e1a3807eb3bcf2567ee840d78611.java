/*
 * Casts parameters[0] to String and passes it to RealmsApi.realm, returning the result unchanged;
 * an empty parameters array throws ArrayIndexOutOfBoundsException.
 */
package org.keycloak.admin.api.realm;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmsApi$quarkusrestinvoker$realm_d371ee37dec7e1a3807eb3bcf2567ee840d78611 implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.realm.RealmsApi target = (org.keycloak.admin.api.realm.RealmsApi)instance;
    String arg0 = (java.lang.String)parameters[0];
    
    Object result = target.realm(arg0);
    return result;
  }
}
