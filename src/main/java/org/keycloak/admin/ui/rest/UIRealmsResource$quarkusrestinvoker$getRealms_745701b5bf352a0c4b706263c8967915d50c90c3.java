/*
 * Calls getRealms on a UIRealmsResource with Integer, Integer and String taken from indexes 0, 1
 * and 2. The array must follow that order, or the cast throws ClassCastException.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UIRealmsResource$quarkusrestinvoker$getRealms_745701b5bf352a0c4b706263c8967915d50c90c3 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((UIRealmsResource) instance).getRealms((java.lang.Integer) methodParameters[0], (java.lang.Integer) methodParameters[1], (java.lang.String) methodParameters[2]);
    }
}
