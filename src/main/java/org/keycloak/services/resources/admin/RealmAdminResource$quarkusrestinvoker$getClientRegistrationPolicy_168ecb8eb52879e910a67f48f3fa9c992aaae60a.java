/*
 * Calls getClientRegistrationPolicy on the given RealmAdminResource and returns its result; no
 * parameter slot is read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$getClientRegistrationPolicy_168ecb8eb52879e910a67f48f3fa9c992aaae60a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((RealmAdminResource) instance).getClientRegistrationPolicy();
    }
}
