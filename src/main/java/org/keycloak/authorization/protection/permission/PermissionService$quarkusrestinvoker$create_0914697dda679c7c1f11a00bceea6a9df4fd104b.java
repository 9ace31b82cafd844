/*
 * Lets the REST runtime call PermissionService.create with the request body list.
 */
package org.keycloak.authorization.protection.permission;

import java.util.List;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * Quarkus endpoint invoker
 */
public class PermissionService$quarkusrestinvoker$create_0914697dda679c7c1f11a00bceea6a9df4fd104b
        implements EndpointInvoker {

    /**
     * Only parameters[0] is read and cast to a raw List, so element types are unchecked here; an
     * empty array throws ArrayIndexOutOfBoundsException.
     */
    public Object invoke(Object instance, Object[] parameters) {
        return ((org.keycloak.authorization.protection.permission.PermissionService) instance).create((List) parameters[0]);
    }
}
