/*
 * Adapts a REST call to RealmAdminResource.updateRealm. It casts the instance, passes
 * parameters[0] as a RealmRepresentation and returns the method's result as given.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$updateRealm_d86d1f4d71b6764444fb78d4ff635eb2879125e7 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).updateRealm((org.keycloak.representations.idm.RealmRepresentation) parameters[0]);
    }
}
