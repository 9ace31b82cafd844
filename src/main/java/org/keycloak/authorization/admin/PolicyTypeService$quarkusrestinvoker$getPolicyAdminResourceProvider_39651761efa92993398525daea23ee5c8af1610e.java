/*
 * Calls getPolicyAdminResourceProvider on the endpoint object cast to PolicyTypeService; that
 * method throws NotFoundException, so this path always ends in a 404.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class PolicyTypeService$quarkusrestinvoker$getPolicyAdminResourceProvider_39651761efa92993398525daea23ee5c8af1610e implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((PolicyTypeService) instance).getPolicyAdminResourceProvider();
    }
}
