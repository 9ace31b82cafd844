/*
 * Calls the one-argument delete with the first parameter cast to String.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProviderResource$quarkusrestinvoker$delete_8817945a3a340aae065e214c5c378ac2e7267064 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		((IdentityProviderResource) resource).delete((String)parameters[0]);
		// The call's value is not passed back, so null is returned.
		return null;
	}

}
