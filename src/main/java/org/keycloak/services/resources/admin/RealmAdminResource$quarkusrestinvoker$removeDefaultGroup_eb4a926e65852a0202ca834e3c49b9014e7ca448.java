/*
 * Calls removeDefaultGroup on the given RealmAdminResource, passing parameter slot 0 cast to
 * String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$removeDefaultGroup_eb4a926e65852a0202ca834e3c49b9014e7ca448 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        ((RealmAdminResource) instance).removeDefaultGroup((java.lang.String) parameters[0]);
        // There is no return value to pass on, so null is returned.
        return null;
    }
}
