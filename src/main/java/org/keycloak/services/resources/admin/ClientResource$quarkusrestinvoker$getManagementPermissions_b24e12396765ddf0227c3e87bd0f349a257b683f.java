/*
 * Calls ClientResource.getManagementPermissions through the EndpointInvoker contract. It ignores
 * the parameters array and returns the ManagementPermissionReference unchanged as the call's
 * result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ClientResource$quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f implements EndpointInvoker {

    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ClientResource$quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f.invokeInternal((ClientResource)instance );
    }

    private static org.keycloak.representations.idm.ManagementPermissionReference invokeInternal(ClientResource instance) {
        return instance.getManagementPermissions();
    }
}
