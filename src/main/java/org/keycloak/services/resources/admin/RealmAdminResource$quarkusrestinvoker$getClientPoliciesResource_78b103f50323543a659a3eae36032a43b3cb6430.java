/*
 * Calls getClientPoliciesResource on the given RealmAdminResource and returns its result; no
 * parameter slot is read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getClientPoliciesResource_78b103f50323543a659a3eae36032a43b3cb6430 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getClientPoliciesResource();
    }
}
