/*
 * Calls getGroups on the given RealmAdminResource and returns its result without reading the
 * parameter array.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getGroups_db4ce98ce43686bf1d78128e022b465259f83f72 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getGroups();
    }
}
