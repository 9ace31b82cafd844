/*
 * Calls getAttackDetection on the given RealmAdminResource and returns its result without reading
 * any parameters.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getAttackDetection_ff79e2c8d0c086e635a7a8c27bab873d5a59c446 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getAttackDetection();
    }
}
