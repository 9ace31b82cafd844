/*
 * Calls reloadKeys on the resource, ignoring the parameters array, and returns the result
 * unchanged to the caller.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class IdentityProviderResource$quarkusrestinvoker$reloadKeys_29acde96cd543a9a542c849b61c43afed5b07932 implements EndpointInvoker {

	@Override
	public Object invoke(Object resource, Object parameters[]) {
		return ((IdentityProviderResource) resource).reloadKeys();
	}

}
