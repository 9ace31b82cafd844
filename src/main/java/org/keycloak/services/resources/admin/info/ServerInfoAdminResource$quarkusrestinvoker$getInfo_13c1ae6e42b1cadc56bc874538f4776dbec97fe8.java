/*
 * Adapts a generic endpoint call to ServerInfoAdminResource by casting the target and calling
 * getInfo, ignoring the parameters array.
 */
package org.keycloak.services.resources.admin.info;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ServerInfoAdminResource$quarkusrestinvoker$getInfo_13c1ae6e42b1cadc56bc874538f4776dbec97fe8 implements EndpointInvoker {
    @Override
    public Object invoke(Object target, Object[] parameters) {
        return ((ServerInfoAdminResource) target).getInfo();
    }
}
