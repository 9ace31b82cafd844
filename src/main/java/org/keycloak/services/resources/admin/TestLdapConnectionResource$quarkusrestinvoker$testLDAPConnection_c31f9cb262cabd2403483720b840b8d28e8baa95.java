/*
 * Forwards a call to TestLdapConnectionResource.testLDAPConnection with the first parameter cast
 * to TestLdapConnectionRepresentation, and returns its result.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_c31f9cb262cabd2403483720b840b8d28e8baa95 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((TestLdapConnectionResource) instance).testLDAPConnection((org.keycloak.representations.idm.TestLdapConnectionRepresentation) parameters[0]);
    }
}
