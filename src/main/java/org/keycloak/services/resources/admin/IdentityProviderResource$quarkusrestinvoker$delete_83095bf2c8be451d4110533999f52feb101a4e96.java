/*
 * Calls the no-argument delete on IdentityProviderResource and returns its result; the parameters
 * array is not read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProviderResource$quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((IdentityProviderResource) resource).delete();
	}

}
