/*
 * Calls rolesById on the given RealmAdminResource and returns its result; the parameter array is
 * ignored.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$rolesById_e9edfb1c313d9a3f13cbf32a88691a0774aa01e5 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).rolesById();
    }
}
