/*
 * Calls pushRevocation on the given RealmAdminResource and returns its result without reading the
 * parameter array.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$pushRevocation_7d7f88002b0935f011d815f0939b3451b6d021d4 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).pushRevocation();
    }
}
