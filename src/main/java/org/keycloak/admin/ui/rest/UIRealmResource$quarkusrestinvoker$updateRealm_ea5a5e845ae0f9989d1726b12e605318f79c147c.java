/*
 * Casts methodParameters[0] to UIRealmRepresentation and passes it to updateRealm; a mismatched
 * type throws ClassCastException, while null passes through.
 */
package org.keycloak.admin.ui.rest;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.admin.ui.rest.model.UIRealmRepresentation;

public class UIRealmResource$quarkusrestinvoker$updateRealm_ea5a5e845ae0f9989d1726b12e605318f79c147c implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] methodParameters) {
        return ((UIRealmResource) instance).updateRealm((UIRealmRepresentation) methodParameters[0]);
    }
}
