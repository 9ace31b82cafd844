/*
 * Routes an invocation to AdminRootV2.adminApi() by casting the instance and returning its result
 * as is; the parameters array is never read.
 */
package org.keycloak.admin.api;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminRootV2$quarkusrestinvoker$adminApi_7e5f703ad0ec802c24ea58f20486cd5d50ff65ff implements EndpointInvoker {
  @Override
  public Object invoke(Object instance, Object[] parameters) {
    org.keycloak.admin.api.AdminRootV2 target = (org.keycloak.admin.api.AdminRootV2)instance;
    
    Object result = target.adminApi();
    return result;
  }
}
