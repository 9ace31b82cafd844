/*
 * Calls ldapServerCapabilities with the first parameter cast to TestLdapConnectionRepresentation
 * and returns its result; a value of another type fails with ClassCastException before the call.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.representations.idm.TestLdapConnectionRepresentation;

public class LdapServerCapabilitiesResource$quarkusrestinvoker$ldapServerCapabilities_41a7f7836d6269438aec4d32855c799000d71aa8 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((LdapServerCapabilitiesResource) resource).ldapServerCapabilities((TestLdapConnectionRepresentation)parameters[0]);
	}

}
