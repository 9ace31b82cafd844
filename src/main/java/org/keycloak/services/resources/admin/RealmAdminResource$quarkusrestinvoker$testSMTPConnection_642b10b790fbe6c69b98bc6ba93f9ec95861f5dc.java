/*
 * Calls the testSMTPConnection overload that takes a String from slot 0. The throws clause lets
 * that method's checked exceptions pass straight to the caller.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RealmAdminResource$quarkusrestinvoker$testSMTPConnection_642b10b790fbe6c69b98bc6ba93f9ec95861f5dc implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) throws Exception {
        return ((RealmAdminResource) instance).testSMTPConnection((java.lang.String) parameters[0]);
    }
}
