/*
 * Calls getClientTypesResource on the given RealmAdminResource and returns its result; no
 * parameter slot is read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getClientTypesResource_aad787d87761e1abc36d1ce801129e07aa021a23 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getClientTypesResource();
    }
}
