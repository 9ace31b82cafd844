/*
 * Calls getInfo on the instance cast to UIRealmResource and returns the result, and
 * methodParameters is never read.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class UIRealmResource$quarkusrestinvoker$getInfo_6913acb734c40bd938e233018b438dac71caee56 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((UIRealmResource) instance).getInfo();
    }
}
