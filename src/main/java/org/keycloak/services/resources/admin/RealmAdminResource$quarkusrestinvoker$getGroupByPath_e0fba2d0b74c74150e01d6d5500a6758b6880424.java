/*
 * Calls getGroupByPath with parameter slot 0 cast to String and returns the method's result
 * unchanged.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getGroupByPath_e0fba2d0b74c74150e01d6d5500a6758b6880424 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getGroupByPath((java.lang.String) parameters[0]);
    }
}
