/*
 * Calls the testSMTPConnection overload that takes a Map from slot 0, returning its result and
 * passing on any exception it throws.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$testSMTPConnection_978c03204c6731c669c59b7354b55fec7ce5ca91 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) throws Exception {
        return ((RealmAdminResource) instance).testSMTPConnection((java.util.Map) parameters[0]);
    }
}
